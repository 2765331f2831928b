/*
 * Draws the first one or two newline-separated lines of text, horizontally centred, onto a new
 * bitmap filled with the background colour.
 */
package ru.lanterix.qrqueue.core.extesions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint

fun String.asBitmap(
    width: Int,
    height: Int,
    textSize: Float,
    textColor: Int,
    backgroundColor: Int
): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)

    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
    paint.let {
        it.style = Paint.Style.FILL
        it.color = backgroundColor
    }

    canvas.drawPaint(paint)

    // Parts after the second are never drawn.
    val list = split("\n")

    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
    textPaint.let {
        it.style = Paint.Style.FILL
        it.textSize = textSize
        it.color = textColor
        it.textAlign = Paint.Align.LEFT
    }
    // Line height in pixels; ascent is negative, hence the minus.
    val yPos: Int = ((-textPaint.ascent() + textPaint.descent()) + 0.5f).toInt()

    // Left edge is width/2 - length/2: width 200, text 80 wide gives x = 60.
    val lengthText1 = (textPaint.measureText(list[0]) + 0.5f).toInt()

    if (list.size > 1) {
        val lengthText2 = (textPaint.measureText(list[1]) + 0.5f).toInt()
        // Two lines sit above and on the middle: height 100, yPos 30 give baselines 20 and 50.
        canvas.drawText(list[0], width / 2f - lengthText1 / 2f, height / 2f - yPos, textPaint)
        canvas.drawText(list[1], width / 2f - lengthText2 / 2f, height / 2f, textPaint)
    } else {
        // A single line is lowered by half a line height to centre it: height 100 and yPos 30 give
        // a baseline at y = 65.
        canvas.drawText(list[0], width / 2f - lengthText1 / 2f, height / 2f + yPos / 2f, textPaint)
    }

    return bitmap
}
