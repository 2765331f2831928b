/*
 * Helpers that recolor a view's drawable background, change its ConstraintLayout margins and size,
 * and run a callback once after the next layout pass.
 */
package ru.lanterix.qrqueue.ui.extensions

import android.graphics.Color
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * mutate gives this view its own drawable state, so other views that use the same resource keep
 * their color. A background of any other type throws ClassCastException.
 */
fun View.setShapeBackgroundColor(color: Int) {
    ((background as GradientDrawable).mutate() as GradientDrawable).setColor(color)
}

fun View.setStateListBackgroundColor(color: Int) {
    val states = (background as StateListDrawable).mutate() as StateListDrawable
    val containerState = states.constantState as DrawableContainer.DrawableContainerState

    val transparentWhite = Color.parseColor("#00FFFFFF")
    val firstStateGradient = containerState.children[0] as GradientDrawable
    // Only the first state's gradient changes. Its three evenly spaced colors keep it transparent
    // over the first half, then fade to the given color at the end.
    firstStateGradient.setColors(intArrayOf(transparentWhite, transparentWhite, color))
}

fun View.setMargin(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
    width: Int? = null,
    height: Int? = null,
    minWidth: Int? = null
) {
    // Only ConstraintLayout params are changed; for any other parent params is null and the
    // view's own params stay.
    val params = (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
        // Each null argument keeps the current value.
        marginStart = start ?: marginStart
        topMargin = top ?: topMargin
        marginEnd = end ?: marginEnd
        bottomMargin = bottom ?: bottomMargin
        if (minWidth != null)
            matchConstraintMinWidth = minWidth
    }
    width?.let { params?.width = it }
    height?.let { params?.height = it }
    params?.let { layoutParams = it }
    requestLayout()
}

fun View.onGlobalLayout(completion: (width: Int, height: Int) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {

            // Removing the listener first makes the callback fire only once, with the sizes
            // measured in that layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)

            completion(measuredWidth, measuredHeight)
        }
    })
}
