/*
 * Pixel start, top and end margins and text size for the title column.
 */
package ru.lanterix.qrqueue.core.services.theme

data class SizeTitleColumn(
    val startMarginPx: Int,
    val topMarginPx: Int,
    val endMarginPx: Int,
    val textSizePx: Float
)
