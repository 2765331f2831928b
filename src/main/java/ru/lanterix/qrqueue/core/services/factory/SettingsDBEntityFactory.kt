/*
 * Assembles a SettingsDBEntity from app resources and fixed constants. The column titles come from
 * string resources, the five colors from color resources, and the timing fields from the companion
 * constants. Every call reads the resources again through the injected Context rather than caching
 * them.
 */
package ru.lanterix.qrqueue.core.services.factory

import android.content.Context

import androidx.core.content.res.ResourcesCompat

import javax.inject.Inject

import ru.lanterix.qrqueue.R
import ru.lanterix.qrqueue.core.database.entity.SettingsDBEntity

/** Factory for creating default settings db entity. */
class SettingsDBEntityFactory @Inject constructor(val context: Context) {

    companion object {

        /**
         * Both screensaverDelay and fullScreensaverDelay take this value, so the two delays start
         * out equal at 30 seconds.
         */
        private const val DELAY_SCREENSAVER_SECONDS = 30
        /**
         * 43200 seconds equals 12 hours; it is assigned to removingOlderThanSeconds.
         */
        private const val DELAY_REMOVING_OLDER_TABLE_ORDER_SECONDS = 43200
    }

    fun defaultSettingsDBEntity(): SettingsDBEntity {
        val defaultOrderTitle: String =
            context.getString(R.string.main_fragment_sent_to_kitchen_title)
        val defaultReadyTitle: String =
            context.getString(R.string.main_fragment_ready_title)

        // Passing a null theme resolves the plain resource color without applying any theme
        // attributes.
        val blackOpacityTextColor = ResourcesCompat.getColor(
            context.resources,
            R.color.colorBlackOpacityText,
            null
        )
        val blackTextColor = ResourcesCompat.getColor(
            context.resources,
            R.color.colorBlackText,
            null
        )

        val greenTextColor = ResourcesCompat.getColor(
            context.resources,
            R.color.colorPositiveText,
            null
        )
        val backgroundColor = ResourcesCompat.getColor(
            context.resources,
            R.color.colorBackground,
            null
        )
        val innerBackgroundColor = ResourcesCompat.getColor(
            context.resources,
            R.color.colorInnerBackground,
            null
        )

        // The color fields receive resolved ARGB ints from ResourcesCompat.getColor, not resource
        // ids.
        return SettingsDBEntity(
            scaleFontSize = 1f,
            screensaverDelay = DELAY_SCREENSAVER_SECONDS,
            fullScreensaverDelay = DELAY_SCREENSAVER_SECONDS,
            sentToKitchenColumnHidden = false,
            sentToKitchenColumnTitle = defaultOrderTitle,
            readyColumnTitle = defaultReadyTitle,
            columnTitleColor = blackOpacityTextColor,
            sentToKitchenTextColor = blackTextColor,
            readyTextColor = greenTextColor,
            backgroundColor = backgroundColor,
            columnBackgroundColor = innerBackgroundColor,
            removingOlderThanSeconds = DELAY_REMOVING_OLDER_TABLE_ORDER_SECONDS
        )
    }
}
