/*
 * Copies a SizeTableOrderItem's margins and text size onto a TextView.
 */
package ru.lanterix.qrqueue.core.services.theme

import android.util.TypedValue
import android.widget.TextView

import ru.lanterix.qrqueue.ui.extensions.setMargin

fun SizeTableOrderItem.applyTo(textView: TextView) {
    textView.setMargin(startMarginPx, topMarginPx, endMarginPx, bottomMarginPx)
    // COMPLEX_UNIT_PX makes Android use the value as given, with no further density scaling.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
}
