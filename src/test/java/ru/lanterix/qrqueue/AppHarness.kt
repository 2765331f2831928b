package ru.lanterix.qrqueue

import android.os.Looper
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lanterix.qrqueue.ui.activity.main.MainActivity

/**
 * Starts the app as the Android host would: Robolectric creates MainApplication and brings
 * MainActivity to resumed, which starts the HTTP server on port 8080; the activity is stopped
 * (and the server with it) after each test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h600dp-land")
abstract class AppHarness {
    /**
     * Public so tests can drive the lifecycle themselves, as the discovery test does.
     */
    lateinit var controller: ActivityController<MainActivity>
    private val client = HttpClient.newHttpClient()

    @Before
    fun startApp() {
        // setup takes the activity through create, start and resume, and that starts the server
        // before any request is sent.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun stopApp() {
        controller.pause().stop().destroy()
    }

    fun idle(duration: Duration = Duration.ZERO) {
        // the database observers hand on to the main thread from their own thread
        Thread.sleep(100)
        // With Duration.ZERO this runs only tasks already due. A longer duration also advances the
        // paused looper's clock, so delayed tasks fire.
        shadowOf(Looper.getMainLooper()).idleFor(duration)
    }

    /** Lets the database observers and the main looper settle until [done] holds (at most 10 s). */
    fun idleUntil(done: () -> Boolean) {
        // 100 rounds of at least 100 ms of sleep give the roughly 10-second bound.
        repeat(100) {
            idle()
            if (done()) return
        }
        throw AssertionError("the app did not settle")
    }

    /**
     * Content-Type is sent on every request, GET and DELETE included. The 20-second timeout stops
     * a stalled server from blocking the run forever.
     */
    fun request(method: String, path: String, body: ByteArray = ByteArray(0), contentType: String = "application/json"):
            HttpResponse<String> = client.send(
        HttpRequest.newBuilder(URI("http://localhost:8080$path"))
            .method(method, HttpRequest.BodyPublishers.ofByteArray(body))
            .header("Content-Type", contentType)
            .timeout(Duration.ofSeconds(20)).build(),
        HttpResponse.BodyHandlers.ofString()
    )

    fun request(method: String, path: String, json: String) = request(method, path, json.toByteArray())

    /**
     * The status is not checked, so an error body comes back as bytes like any other response.
     */
    fun download(path: String): ByteArray =
        client.send(HttpRequest.newBuilder(URI("http://localhost:8080$path")).build(), HttpResponse.BodyHandlers.ofByteArray()).body()

    fun upload(filename: String, bytes: ByteArray): HttpResponse<String> {
        // Builds a single part named "file" by hand. The closing boundary has to end with "--".
        val head = "--$BOUNDARY\r\nContent-Disposition: form-data; name=\"file\"; filename=\"$filename\"\r\n" +
                "Content-Type: application/octet-stream\r\n\r\n"
        return request("POST", "/files/upload", head.toByteArray() + bytes + "\r\n--$BOUNDARY--\r\n".toByteArray(),
            "multipart/form-data; boundary=$BOUNDARY")
    }

    /**
     * openTime and both zone offsets are fixed. Only the GUID, status, updateTime and client
     * identifier change between calls.
     */
    fun postOrder(guid: String, status: String, updateTime: String, identifier: String = guid) =
        request("POST", "/tableOrder", """{"tableOrderGUID":"$guid","status":"$status",
            "openTime":"2026-12-13T09:00:00Z","updateTime":"$updateTime","openTimeTZ":"+03:00",
            "updateTimeTZ":"+03:00","identifierForClient":"$identifier"}""")

    companion object {
        private const val BOUNDARY = "qrqueue-test-boundary"
    }
}
