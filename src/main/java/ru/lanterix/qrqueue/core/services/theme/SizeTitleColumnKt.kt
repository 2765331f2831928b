/*
 * Copies a SizeTitleColumn onto a TextView; no bottom margin is passed.
 */
package ru.lanterix.qrqueue.core.services.theme

import android.util.TypedValue
import android.widget.TextView

import ru.lanterix.qrqueue.ui.extensions.setMargin

fun SizeTitleColumn.applyTo(textView: TextView) {
    textView.setMargin(startMarginPx, topMarginPx, endMarginPx)
    // The pixel unit stops Android from scaling this already computed size a second time.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
}
