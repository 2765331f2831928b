/*
 * Pairs an error message with its stack trace as text; Moshi codegen is asked for no adapter.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ExceptionResponse(
  @Json(name = "message") val message: String,
  @Json(name = "stackTrace") val stackTrace: String
)
