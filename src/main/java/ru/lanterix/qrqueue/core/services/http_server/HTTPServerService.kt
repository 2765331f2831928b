/*
 * Runs an embedded Netty HTTP server through http4k that serves a static web folder and a JSON API
 * over table orders, settings, uploaded files, device info and logs. Each route is a field pairing
 * a path and method with a handler, and each handler reads or writes JSON through a lens built
 * from the shared Moshi config. start() rebuilds the web folder, wraps all routes in a logging
 * filter and a lens-failure filter, and binds them to the configured port. stop() shuts down the
 * server that start() created, so start() must run first.
 */
package ru.lanterix.qrqueue.core.services.http_server

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import java.io.File
import javax.inject.Inject
import org.http4k.appendIfNotBlank
import org.http4k.appendIfNotEmpty
import org.http4k.core.Body
import org.http4k.core.ContentType
import org.http4k.core.Filter
import org.http4k.core.Method
import org.http4k.core.MultipartEntity
import org.http4k.core.Request
import org.http4k.core.Response
import org.http4k.core.Status.Companion.INTERNAL_SERVER_ERROR
import org.http4k.core.Status.Companion.NOT_FOUND
import org.http4k.core.Status.Companion.NO_CONTENT
import org.http4k.core.Status.Companion.OK
import org.http4k.core.then
import org.http4k.core.with
import org.http4k.filter.ProcessFiles
import org.http4k.filter.ServerFilters
import org.http4k.format.ConfigurableMoshi
import org.http4k.lens.ContentNegotiation
import org.http4k.lens.LensFailure
import org.http4k.lens.binary
import org.http4k.lens.string
import org.http4k.quoted
import org.http4k.routing.ResourceLoader
import org.http4k.routing.RoutingHttpHandler
import org.http4k.routing.bind
import org.http4k.routing.path
import org.http4k.routing.routes
import org.http4k.routing.static
import org.http4k.server.Http4kServer
import org.http4k.server.Netty
import org.http4k.server.asServer
import quanti.com.kotlinlog.Log
import quanti.com.kotlinlog.utils.getZipOfLogs
import ru.lanterix.qrqueue.R
import ru.lanterix.qrqueue.core.configs.AppConfig
import ru.lanterix.qrqueue.core.database.entity.responseEntity
import ru.lanterix.qrqueue.core.database.manager.DatabaseManager
import ru.lanterix.qrqueue.core.extesions.isImage
import ru.lanterix.qrqueue.core.extesions.isVideo
import ru.lanterix.qrqueue.core.services.files.FilesManager
import ru.lanterix.qrqueue.core.services.http_server.configurable.Moshi
import ru.lanterix.qrqueue.core.services.http_server.entities.DeviceInfoResponse
import ru.lanterix.qrqueue.core.services.http_server.entities.ExceptionResponse
import ru.lanterix.qrqueue.core.services.http_server.entities.FileInfoResponse
import ru.lanterix.qrqueue.core.services.http_server.entities.PingResponse
import ru.lanterix.qrqueue.core.services.http_server.entities.SettingsRequest
import ru.lanterix.qrqueue.core.services.http_server.entities.SettingsResponse
import ru.lanterix.qrqueue.core.services.http_server.entities.TableOrderRequest
import ru.lanterix.qrqueue.core.services.http_server.entities.TableOrderResponse
import ru.lanterix.qrqueue.core.services.theme.ScreensaverSizeStoreService
import ru.lanterix.qrqueue.core.services.utils.TerminalIdentifierService
import ru.lanterix.qrqueue.ui.extensions.copyDir

/**
 * Handlers reach the database, stored files, terminal identity and screensaver size only through
 * the injected services, so each route stays a thin adapter between HTTP and those services.
 */
class HTTPServerService @Inject constructor(
    private val context: Context,
    private val databaseManager: DatabaseManager,
    private val filesManager: FilesManager,
    private val terminalIdentifierService: TerminalIdentifierService,
    private val screensaverSizeStoreService: ScreensaverSizeStoreService
) {
    /**
     * Assigned only in start(); calling stop() before start() throws because the lateinit property
     * is still unset.
     */
    private lateinit var server: Http4kServer


    // json config
    private val moshi: ConfigurableMoshi = Moshi
    /**
     * Every JSON lens below uses this content type, so it is the Content-Type header set whenever
     * one of them is injected into a response.
     */
    private val defaultContentType: ContentType = moshi.defaultContentType

    /**
     * ContentNegotiation.None means the incoming Content-Type header is not checked, so a body is
     * parsed as JSON whatever header the client sends; a parse failure surfaces as a LensFailure.
     */
    private val tableOrderLens =
        Body.string(defaultContentType, null, ContentNegotiation.None)
            .map({ moshi.asA(it, TableOrderRequest::class) }, { moshi.asFormatString(it) }).toLens()
    /**
     * Array rather than List keeps the element type available to Moshi at runtime, which is why
     * handlers call toTypedArray() before injecting.
     */
    private val tableOrdersLens =
        Body.string(defaultContentType, null, ContentNegotiation.None)
            .map({ moshi.asA(it, Array<TableOrderResponse>::class) }, { moshi.asFormatString(it) }).toLens()

    private val settingsLens =
        Body.string(defaultContentType, null, ContentNegotiation.None)
            .map({ moshi.asA(it, SettingsResponse::class) }, { moshi.asFormatString(it) }).toLens()
    private val settingsRequestLens =
        Body.string(defaultContentType, null, ContentNegotiation.None)
            .map({ moshi.asA(it, SettingsRequest::class) }, { moshi.asFormatString(it) }).toLens()

    private val exceptionResponseLens =
        Body.string(defaultContentType, null, ContentNegotiation.None)
            .map({ moshi.asA(it, ExceptionResponse::class) }, { moshi.asFormatString(it) }).toLens()

    private val fileInfosLens =
        Body.string(defaultContentType, null, ContentNegotiation.None)
            .map({ moshi.asA(it, Array<FileInfoResponse>::class) }, { moshi.asFormatString(it) }).toLens()
    /**
     * Binary lens for raw file downloads; it sets the octet-stream content type no matter what
     * kind of file is sent.
     */
    private val fileLens = Body.binary(ContentType.OCTET_STREAM).toLens()
    private val pingLens =
        Body.string(defaultContentType, null, ContentNegotiation.None)
            .map({ moshi.asA(it, PingResponse::class) }, { moshi.asFormatString(it) }).toLens()
    private val deviceInfoLens =
        Body.string(defaultContentType, null, ContentNegotiation.None)
            .map({ moshi.asA(it, DeviceInfoResponse::class) }, { moshi.asFormatString(it) }).toLens()

    private val pingHandler = "ping" bind Method.GET to {
        // The identifier in the reply lets a client confirm which terminal answered.
        Response(OK).with(
            pingLens of PingResponse(
                terminalIdentifierService.getIdentifier()
            )
        )
    }

    private val tableOrderHandler = "tableOrder" bind Method.POST to { httpRequest ->
        val receivedTableOrderJSON = tableOrderLens(httpRequest)
        Log.d(receivedTableOrderJSON.toString())
        databaseManager.addTableOrder(receivedTableOrderJSON)
        Response(OK)
    }

    private val logsHandler = "logs" bind Method.GET to {
        // The zip is built on every request and its stream becomes the body, with no content type
        // set.
        val file: File = getZipOfLogs(context)
        Response(OK).body(file.inputStream())
    }

    private val checkHandler = "check" bind Method.POST to {
        // A literal empty JSON object with no Content-Type header.
        Response(OK).body("{}")
    }

    private val getDeviceInfoHandler = "deviceInfo" bind Method.GET to {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val deviceInfoResponse = DeviceInfoResponse(
            width = displayMetrics.widthPixels,
            height = displayMetrics.heightPixels,
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            deviceId = terminalIdentifierService.getIdentifier(),
            host = terminalIdentifierService.getURlHost() ?: "",
            appVersion = context.getString(R.string.app_version),
            androidVersion = Build.VERSION.RELEASE,
            screensaverWidth = screensaverSizeStoreService.getWidth(),
            screensaverHeight = screensaverSizeStoreService.getHeight()
        )
        Response(OK).with(
            deviceInfoLens of deviceInfoResponse
        )
    }

    private val tableOrdersHandler = "tableOrders" bind Method.GET to {
        // Each stored order is mapped to its response form before serialisation.
        val allTableOrders = databaseManager.tableOrders().map { it.responseEntity() }
        Response(OK).with(tableOrdersLens of allTableOrders.toTypedArray())
    }

    /**
     * The regex only matches digits, so non-numeric ids never reach this handler.
     */
    private val getTableOrderHandler = "tableOrders/{id:[\\d]+}" bind Method.GET to {
        val pathId = it.path("id")
        val idLong = pathId?.toLongOrNull()
        // toLongOrNull returns null for digit strings beyond Long range, e.g. twenty nines, so
        // those give 404, as does the id 0.
        if (idLong == null || idLong == 0L) {
            Response(NOT_FOUND)
        } else {
            // A lens for a single order is built on each request here instead of being kept as a
            // field.
            val order = databaseManager.getTableOrder(idLong)
            if (order == null) {
                Response(NOT_FOUND)
            } else Response(OK).with(
                Body.string(defaultContentType, null, ContentNegotiation.None)
                    .map({ moshi.asA(it, TableOrderResponse::class) }, { moshi.asFormatString(it) }).toLens() of
                        order.responseEntity()
            )
        }
    }

    private val deleteTableOrderHandler = "tableOrders/{id:[\\d]+}" bind Method.DELETE to {
        val pathId = it.path("id")
        val idLong = pathId?.toLongOrNull()
        if (idLong == null || idLong == 0L) {
            Response(NOT_FOUND)
        } else {
            // OK means a row was removed; NO_CONTENT is returned when removeTableOrder reports
            // false, e.g. for an id that does not exist.
            if (databaseManager.removeTableOrder(idLong)) Response(OK) else Response(NO_CONTENT)
        }
    }

    private val deleteTableOrdersHandler = "tableOrders" bind Method.DELETE to {
        // Deletes every order without checking whether any existed, so the reply is always OK.
        databaseManager.removeAllTableOrder()
        Response(OK)
    }

    private val settingsHandler = "settings" bind Method.GET to {
        val settings = databaseManager.getSettings()
        Response(OK).with(
            settingsLens of settings.responseEntity()
        )
    }

    private val setSettingsHandler = "settings" bind Method.PUT to {
        // Invalid JSON throws LensFailure before setSettings is reached, so settings are never
        // partly updated from a bad body.
        val receivedSettingsRequestJSON = settingsRequestLens(it)
        Log.d(receivedSettingsRequestJSON.toString())
        databaseManager.setSettings(receivedSettingsRequestJSON)
        Response(OK)
    }

    private val filesHandler = "files" bind Method.GET to {
        val contentResolver = context.contentResolver
        val fileInfos = filesManager.getFiles().map { file ->
            val type =
                if (file.isImage(contentResolver)) "image"
                else if (file.isVideo(contentResolver)) "video"
                else "unknown"
            FileInfoResponse(file.name, type)
        }
        Response(OK).with(fileInfosLens of fileInfos.toTypedArray())
    }

    private val getFileHandler = "files/{filename}" bind Method.GET to {
        // The name is reduced to its last path segment before lookup, so a request cannot point
        // outside the file store's own naming.
        val filename = it.path("filename")?.let { name -> storedFileName(name) }
        if (filename == null) {
            Response(NOT_FOUND)
        } else {
            val file = filesManager.getFile(filename)
            // The file stream is sent as the body; a missing file gives 404.
            if (file != null) Response(OK).with(fileLens of file.inputStream())
            else Response(NOT_FOUND)
        }
    }

    private val deleteFileHandler = "files/{filename}" bind Method.DELETE to {
        val filename = it.path("filename")?.let { name -> storedFileName(name) }
        if (filename == null) {
            Response(NOT_FOUND)
        } else {
            // OK when deleteFile reports success, otherwise NO_CONTENT.
            if (filesManager.deleteFile(filename)) Response(OK) else Response(NO_CONTENT)
        }
    }

    // the filter stores every uploaded file before the handler answers
    private val uploadFileHandler =
        ("files/upload" bind Method.POST to {
            // The reply is OK even when a part was skipped because its name was rejected.
            Response(OK)
        }).withFilter(
            ServerFilters.ProcessFiles { multipartFile: MultipartEntity.File ->
                val storedName = storedFileName(multipartFile.file.filename)
                if (storedName != null) {
                    filesManager.addFile(
                        storedName,
                        multipartFile.file.contentType,
                        multipartFile.file.content
                    )
                }
                multipartFile.file.filename
            })

    /**
     * Keeps only the last path segment, e.g. "a/b/c.png" gives "c.png" and "../x" gives "x"; an
     * empty name, "." or "..", as from "dir/..", gives null.
     */
    private fun storedFileName(filename: String): String? {
        val name = File(filename).name
        return if (name.isEmpty() || name == "." || name == "..") null else name
    }

    fun start() {
        // Deleting before recreating removes files left from an earlier run, so the static route
        // serves only what copyDir writes now.
        File(context.filesDir.path, "www").deleteRecursively()
        File(context.filesDir.path, "www").mkdir()
        context.copyDir("www")

        Log.d("Start HTTP Server ${Thread.currentThread().name}")
        // LogPrintRequest is the outer filter, so it sees every request, including those that
        // later fail in a lens.
        server = LogPrintRequest()
            .then(
                ServerFilters.CatchLensFailure { lensFailure: LensFailure ->
                    val errMsg = lensFailure.cause?.localizedMessage ?: lensFailure.cause?.message
                    ?: lensFailure.localizedMessage
                    val stackTraceToString =
                        lensFailure.cause?.stackTraceToString() ?: lensFailure.stackTraceToString()
                    // Injects the error JSON into a 500 response so clients get a message and
                    // stack trace instead of an empty failure.
                    exceptionResponseLens(
                        ExceptionResponse(errMsg, stackTraceToString),
                        Response(INTERNAL_SERVER_ERROR)
                    )
                }
            ).then(
            routes(
                pingHandler,
                tableOrderHandler,
                logsHandler,
                checkHandler,
                "" bind static(
                    ResourceLoader.Directory(context.filesDir.path + "/www"),
                    "map" to ContentType.TEXT_PLAIN
                ),
                getDeviceInfoHandler,
                tableOrdersHandler,
                getTableOrderHandler,
                deleteTableOrderHandler,
                deleteTableOrdersHandler,
                settingsHandler,
                setSettingsHandler,
                filesHandler,
                getFileHandler,
                deleteFileHandler,
                uploadFileHandler
            )
        ).asServer(Netty(port = AppConfig.API_SERVER_PORT)).apply { start() }
    }

    /**
     * Stops only the instance saved by the last start() call.
     */
    fun stop() {
        Log.d("Stop HTTP Server ${Thread.currentThread().name}")
        server.stop()
    }
}

/**
 * Renders a request as a curl command line, mainly for logging.
 */
fun Request.toCurl(): String = buildString {
    append("curl")
    append(" -X ${method}")
    // Header flags are added only when the request has headers, each written as a quoted
    // "name:value" pair.
    appendIfNotEmpty(
        headers,
        " ${
            headers.joinToString(" ") {
                """-H ${"${it.first}:${it.second}".quoted()}"""
            }
        }"
    )

    // Detection looks for a header value containing multipart/form-data, so a multipart request
    // whose Content-Type header is absent would still have its body printed.
    val multipart = headers.find {
        it.second?.contains("multipart/form-data") == true
    }

    // multipart bodies are not printed
    if (multipart == null) {
        // The data flag is added only when the body text is not blank.
        appendIfNotBlank(
            body.toString(),
            " --data ${this@toCurl.bodyString().quoted()}"
        )
    }
    // The URI goes last, in double quotes, so query characters reach curl unchanged.
    append(""" "${uri}"""")
}

/**
 * Infix wrapper so a filter can be attached in the form handler withFilter filter.
 */
infix fun RoutingHttpHandler.withFilter(filter: Filter) = withFilter(filter)
