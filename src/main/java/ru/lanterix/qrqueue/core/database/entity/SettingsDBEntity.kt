/*
 * Holds the stored display settings: font scale, column titles and visibility, colors as ints,
 * screensaver delays and lists, and the age limit for removal.
 */
package ru.lanterix.qrqueue.core.database.entity

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import ru.lanterix.qrqueue.core.database.converter.ListStringDBConverter

/**
 * The id is assignable and defaults to 1, so saving with the default id keeps overwriting one
 * record. Both lists are kept as comma-joined strings.
 */
@Entity
data class SettingsDBEntity(
    @Id(assignable = true)
    var id: Long = 1L,
    var scaleFontSize: Float,
    var sentToKitchenColumnHidden: Boolean,
    var sentToKitchenColumnTitle: String,
    var readyColumnTitle: String,
    var columnTitleColor: Int,
    var sentToKitchenTextColor: Int,
    var readyTextColor: Int,
    var backgroundColor: Int,
    var columnBackgroundColor: Int,
    var screensaverDelay: Int,
    var fullScreensaverDelay: Int,
    var removingOlderThanSeconds: Int,
    @Convert(converter = ListStringDBConverter::class, dbType = String::class)
    var screensaverList: List<String> = listOf(),
    @Convert(converter = ListStringDBConverter::class, dbType = String::class)
    var fullScreensaverList: List<String> = listOf()
)
