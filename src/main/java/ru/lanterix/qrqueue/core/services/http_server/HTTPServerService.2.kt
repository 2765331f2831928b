package ru.lanterix.qrqueue.core.services.http_server

import org.pelterex.appendIfNotBlank
import org.pelterex.appendIfNotEmpty
import org.pelterex.core.Filter
import org.pelterex.core.Request
import org.pelterex.quoted
import org.pelterex.routing.RoutingHttpHandler

/**
 * Renders the request as a curl command for logging; each header pair is quoted as name:value.
 */
fun Request.toCurl(): String = buildString {
    append("curl")
    append(" -X ${method}")
    appendIfNotEmpty(
        headers,
        " ${
            headers.joinToString(" ") {
                """-H ${"${it.first}:${it.second}".quoted()}"""
            }
        }"
    )

    // A header with a null value counts as not multipart.
    val multipart = headers.find {
        it.second?.contains("multipart/form-data") == true
    }

    // multipart bodies are not printed
    if (multipart == null) {
        appendIfNotBlank(
            body.toString(),
            " --data ${this@toCurl.bodyString().quoted()}"
        )
    }
    append(""" "${uri}"""")
}

infix fun RoutingHttpHandler.withFilter(filter: Filter) = this withFilter filter
