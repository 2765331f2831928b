/*
 * Pixel margins on four sides plus a pixel text size for one order row.
 */
package ru.lanterix.qrqueue.core.services.theme

data class SizeTableOrderItem(
    val topMarginPx: Int,
    val bottomMarginPx: Int,
    val startMarginPx: Int,
    val endMarginPx: Int,
    val textSizePx: Float
)
