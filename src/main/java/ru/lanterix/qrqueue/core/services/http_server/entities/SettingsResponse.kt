/*
 * Carries display settings (font scale, column titles and colours, screensaver timing and lists)
 * as one JSON object that Moshi reads and writes.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter treats every property as required and non-null, so a missing key or
 * null value fails parsing. The three delay and age fields are var and can be changed after
 * parsing; all other fields stay fixed.
 */
@JsonClass(generateAdapter = true)
data class SettingsResponse(
    @Json(name = "scaleFontSize") val scaleFontSize: Float,
    @Json(name = "sentToKitchenColumnHidden") val sentToKitchenColumnHidden: Boolean,
    @Json(name = "sentToKitchenColumnTitle") val sentToKitchenColumnTitle: String,
    @Json(name = "readyColumnTitle") val readyColumnTitle: String,
    @Json(name = "columnTitleColor") val columnTitleColor: String,
    @Json(name = "sentToKitchenTextColor") val sentToKitchenTextColor: String,
    @Json(name = "readyTextColor") val readyTextColor: String,
    @Json(name = "backgroundColor") val backgroundColor: String,
    @Json(name = "columnBackgroundColor") val columnBackgroundColor: String,
    @Json(name = "screensaverDelay") var screensaverDelay: Int,
    @Json(name = "fullScreensaverDelay") var fullScreensaverDelay: Int,
    @Json(name = "removingOlderThanSeconds") var removingOlderThanSeconds: Int,
    @Json(name = "screensaverList") val screensaverList: List<String>,
    @Json(name = "fullScreensaverList") val fullScreensaverList: List<String>
)
