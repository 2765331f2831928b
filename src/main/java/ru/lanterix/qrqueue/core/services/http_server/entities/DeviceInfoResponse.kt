/*
 * Defines the JSON body that describes a device: its screen and screensaver sizes, plus strings
 * for hardware, device id, host and app and Android versions.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfoResponse(
    @Json(name = "width")
    val width: Int,
    @Json(name = "height")
    val height: Int,
    @Json(name = "manufacturer")
    val manufacturer: String,
    @Json(name = "model")
    val model: String,
    @Json(name = "deviceId")
    val deviceId: String,
    @Json(name = "host")
    val host: String,
    @Json(name = "appVersion")
    val appVersion: String,
    @Json(name = "androidVersion")
    val androidVersion: String,
    @Json(name = "screensaverWidth")
    val screensaverWidth: Int,
    @Json(name = "screensaverHeight")
    val screensaverHeight: Int,
)
