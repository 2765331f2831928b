/*
 * Holds one settings update taken from a JSON body. Every field is nullable, so a key that is
 * missing and a key sent as null both come out as null, and nothing here tells the two apart. Only
 * the three Int delays are var, so later code can change them after parsing; the rest stay fixed.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up the adapter class named SettingsRequestJsonAdapter
 * in this package.
 */
@JsonClass(generateAdapter = true)
data class SettingsRequest(
    @Json(name = "scaleFontSize") val scaleFontSize: Float?,
    @Json(name = "sentToKitchenColumnHidden") val sentToKitchenColumnHidden: Boolean?,
    @Json(name = "sentToKitchenColumnTitle") val sentToKitchenColumnTitle: String?,
    @Json(name = "readyColumnTitle") val readyColumnTitle: String?,
    @Json(name = "columnTitleColor") val columnTitleColor: String?,
    @Json(name = "sentToKitchenTextColor") val sentToKitchenTextColor: String?,
    @Json(name = "readyTextColor") val readyTextColor: String?,
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "columnBackgroundColor") val columnBackgroundColor: String?,
    @Json(name = "screensaverDelay") var screensaverDelay: Int?,
    @Json(name = "fullScreensaverDelay") var fullScreensaverDelay: Int?,
    @Json(name = "removingOlderThanSeconds") var removingOlderThanSeconds: Int?,
    @Json(name = "screensaverList") val screensaverList: List<String>?,
    @Json(name = "fullScreensaverList") val fullScreensaverList: List<String>?,
)
