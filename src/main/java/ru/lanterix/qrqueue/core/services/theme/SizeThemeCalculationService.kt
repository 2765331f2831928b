/*
 * Scales dimension resources for the main order screen to the screen width, measured against a
 * 1024 reference width. The results are packaged as size records for the title column and each
 * kind of order row, plus the outer padding. The scale factors and the user font scale setting are
 * read once at construction, and the title column is built then too. Every other size is rebuilt
 * from resources on each property read. The display metrics are logged when the service is
 * created.
 */
package ru.lanterix.qrqueue.core.services.theme

import android.content.Context

import quanti.com.kotlinlog.Log

import ru.lanterix.qrqueue.R
import ru.lanterix.qrqueue.core.database.entity.SettingsDBEntity

class SizeThemeCalculationService (
    private val context: Context,
    settingsDBEntity: SettingsDBEntity
){
    companion object{
        /**
         * Reference width in density-independent units; a screen exactly this wide gives factor 1.
         */
        private const val STANDART_WIDTH = 1024
    }
    private val displayMetrics = context.resources.displayMetrics
    /**
     * User scale from settings, applied to text sizes only and not to margins.
     */
    private var scaleSize = settingsDBEntity.scaleFontSize
    // Scale factors of the screen width relative to the reference width
    private var deviceDensity = (displayMetrics.widthPixels / displayMetrics.density) / STANDART_WIDTH
    /**
     * scaledDensity includes the system font scale, so a larger font setting makes this factor
     * smaller.
     */
    private var deviceScaleDensity = (displayMetrics.widthPixels / displayMetrics.scaledDensity) / STANDART_WIDTH

    init {
        Log.i(displayMetrics.toString())
    }
    /**
     * Built once here, so it relies on the scale fields being declared above it; initialisers run
     * top to bottom, and if they were moved below, it would read them as zero.
     */
    val titleColumn: SizeTitleColumn = SizeTitleColumn(
            value(R.dimen.main_fragment_title__margin_start),
            value(R.dimen.main_fragment_title__margin_top),
            value(R.dimen.main_fragment_title__margin_end),
            textSizeValue(R.dimen.main_fragment_title__text_size)
    )
    /**
     * Pixel size times the width factor, truncated. A 1920 px screen at density 1.5 is 1280 dp
     * wide, giving factor 1.25, so a 16 px dimension becomes 20.
     */
    private fun value(dimenId: Int) : Int {
        return (context.resources.getDimensionPixelSize(dimenId) * deviceDensity).toInt()
    }
    /**
     * Uses the unrounded getDimension and keeps the fraction, so 24 px with scale 1 and factor
     * 1.25 gives 30.0.
     */
    private fun textSizeValue(dimenId: Int) : Float {
        return context.resources.getDimension(dimenId) * scaleSize * deviceScaleDensity
    }
    /**
     * Each read builds a new item from resources, with arguments in the constructor's order of
     * top, bottom, start and end.
     */
    val firstReadyItem: SizeTableOrderItem
    get() = SizeTableOrderItem(
        value(R.dimen.main_fragment_first_ready_item__margin_top),
        value(R.dimen.main_fragment_first_ready_item__margin_bottom),
        value(R.dimen.main_fragment_first_ready_item__margin_start),
        value(R.dimen.main_fragment_first_ready_item__margin_end),
        textSizeValue(R.dimen.main_fragment_first_ready_item__title_size)
    )
    val lastReadyItem: SizeTableOrderItem
    get() = SizeTableOrderItem(
        value(R.dimen.main_fragment_last_ready_item__margin_top),
        value(R.dimen.main_fragment_last_ready_item__margin_bottom),
        value(R.dimen.main_fragment_last_ready_item__margin_start),
        value(R.dimen.main_fragment_last_ready_item__margin_end),
        textSizeValue(R.dimen.main_fragment_last_ready_item__title_size)
    )
    val readyItem: SizeTableOrderItem
    get() = SizeTableOrderItem(
        value(R.dimen.main_fragment_ready_item__margin_top),
        value(R.dimen.main_fragment_ready_item__margin_bottom),
        value(R.dimen.main_fragment_ready_item__margin_start),
        value(R.dimen.main_fragment_ready_item__margin_end),
        textSizeValue(R.dimen.main_fragment_ready_item__title_size)
    )
    val sentToKitchenItem: SizeTableOrderItem
    get() = SizeTableOrderItem(
        value(R.dimen.main_fragment_sent_to_kitchen_item__margin_top),
        value(R.dimen.main_fragment_sent_to_kitchen_item__margin_bottom),
        value(R.dimen.main_fragment_sent_to_kitchen_item__margin_start),
        value(R.dimen.main_fragment_sent_to_kitchen_item__margin_end),
        textSizeValue(R.dimen.main_fragment_sent_to_kitchen_item__title_size)
    )
    val firstSentToKitchenItem: SizeTableOrderItem
    get() = SizeTableOrderItem(
        value(R.dimen.main_fragment_first_sent_to_kitchen_item__margin_top),
        value(R.dimen.main_fragment_first_sent_to_kitchen_item__margin_bottom),
        value(R.dimen.main_fragment_first_sent_to_kitchen_item__margin_start),
        value(R.dimen.main_fragment_first_sent_to_kitchen_item__margin_end),
        textSizeValue(R.dimen.main_fragment_first_sent_to_kitchen_item__title_size)
    )
    val lastSentToKitchenItem: SizeTableOrderItem
    get() = SizeTableOrderItem(
        value(R.dimen.main_fragment_last_sent_to_kitchen_item__margin_top),
        value(R.dimen.main_fragment_last_sent_to_kitchen_item__margin_bottom),
        value(R.dimen.main_fragment_last_sent_to_kitchen_item__margin_start),
        value(R.dimen.main_fragment_last_sent_to_kitchen_item__margin_end),
        textSizeValue(R.dimen.main_fragment_last_sent_to_kitchen_item__title_size)
    )
    /**
     * Outer padding, scaled by value like every margin.
     */
    val startMargin: Int
    get() = value(R.dimen.main_fragment_padding__margin_start)
    val topMargin: Int
    get() = value(R.dimen.main_fragment_padding__margin_top)
    val endMargin: Int
    get() = value(R.dimen.main_fragment_padding__margin_end)
    val bottomMargin: Int
    get() = value(R.dimen.main_fragment_padding__margin_bottom)
    /**
     * Spacing value, scaled the same way.
     */
    val spaceBetween: Int
    get() = value(R.dimen.main_fragment_padding__space_between)
}
