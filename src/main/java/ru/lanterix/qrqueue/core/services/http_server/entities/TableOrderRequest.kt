package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates TableOrderRequestJsonAdapter for this class; every property is non-null, so all
 * seven keys are required when parsing.
 */
@JsonClass(generateAdapter = true)
data class TableOrderRequest(
    @Json(name = "tableOrderGUID") val tableOrderGUID: String,
    @Json(name = "status") val status: String,
    @Json(name = "openTime") val openTime: Date,
    @Json(name = "updateTime") val updateTime: Date,
    @Json(name = "openTimeTZ") val openTimeTZ: String,
    @Json(name = "updateTimeTZ") val updateTimeTZ: String,
    @Json(name = "identifierForClient") val identifierForClient: String
)
