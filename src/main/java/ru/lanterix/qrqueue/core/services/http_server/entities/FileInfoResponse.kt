/*
 * Describes a file by its name and type, serialized by FileInfoResponseJsonAdapter.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileInfoResponse(
  @Json(name = "filename") val filename: String,
  @Json(name = "type") val type: String
)
