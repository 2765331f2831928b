/*
 * Holds one table order as sent in a response: a numeric id, required text and dates, and two
 * time-zone strings that may be null.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi resolves this class through its companion adapter class, TableOrderResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class TableOrderResponse(

    @Json(name = "id")
    val id: Long,

    @Json(name = "tableOrderGUID")
    val tableOrderGUID: String,

    @Json(name = "status")
    val status: String,

    @Json(name = "openTime")
    val openTime: Date,

    @Json(name = "updateTime")
    val updateTime: Date,

    @Json(name = "openTimeTZ")
    val openTimeTZ: String?,

    @Json(name = "updateTimeTZ")
    val updateTimeTZ: String?,

    @Json(name = "identifierForClient")
    val identifierForClient: String

)
