/*
 * Turns the stored settings entity into an HTTP settings response, passing each field through by
 * position and writing the color ints as hex strings.
 */
@file:JvmName("SettingsDBEntityKt")

package ru.lanterix.qrqueue.core.database.entity

import ru.lanterix.qrqueue.core.services.http_server.entities.SettingsResponse

/**
 * Arguments are positional, so their order must follow the SettingsResponse constructor. Each
 * color becomes "#" plus eight zero-padded hex digits; for example, -16777216 formats as
 * #ff000000.
 */
fun SettingsDBEntity.responseEntity() : SettingsResponse {
    return SettingsResponse(
        scaleFontSize,
        sentToKitchenColumnHidden,
        sentToKitchenColumnTitle,
        readyColumnTitle,
        String.format("#%08x", columnTitleColor),
        String.format("#%08x", sentToKitchenTextColor),
        String.format("#%08x", readyTextColor),
        String.format("#%08x", backgroundColor),
        String.format("#%08x", columnBackgroundColor),
        screensaverDelay,
        fullScreensaverDelay,
        removingOlderThanSeconds,
        screensaverList,
        fullScreensaverList
    )
}
