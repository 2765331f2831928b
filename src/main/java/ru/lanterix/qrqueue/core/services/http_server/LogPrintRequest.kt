/*
 * Builds an http4k filter that logs every incoming request as a curl command at debug level.
 */
package ru.lanterix.qrqueue.core.services.http_server

import org.http4k.core.Filter
import org.http4k.filter.RequestFilters
import quanti.com.kotlinlog.Log

object LogPrintRequest {

    operator fun invoke(): Filter {
        return RequestFilters.Tap { req -> Log.d(req.toCurl()) }
    }

}
