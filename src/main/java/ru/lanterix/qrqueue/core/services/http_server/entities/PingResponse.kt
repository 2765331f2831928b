/*
 * Carries a queue identifier string, serialized by PingResponseJsonAdapter.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PingResponse(
  @Json(name = "queueId") val queueId: String
)
