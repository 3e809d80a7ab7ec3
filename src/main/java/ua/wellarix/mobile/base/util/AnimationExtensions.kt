/*
 * Extension helpers for view animations and for a VeilLayout loading placeholder. The three
 * listener helpers each build an AnimationListener that forwards callbacks to lambdas and install
 * it with setAnimationListener, so each call replaces any listener set before. The hide functions
 * slide a visible view down or up and only set it to gone once the animation ends. The show
 * functions make a hidden view visible first and then slide it from an offset back to its place.
 * setUpDefaultSettings gives a VeilLayout a rounded radius and a shimmer that does not start by
 * itself.
 */
package ua.wellarix.mobile.base.util

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.facebook.shimmer.Shimmer
import com.skydoves.androidveil.VeilLayout

import ua.wellarix.mobile.base.R

const val PIXELS_CONSUMED_TO_HIDE_BUTTON = 20

/**
 * Pixels added to or taken from the view's current y to get the slide distance.
 */
private const val HIDE_REVEAL_ANIMATIONS_Y_MOVEMENT = 300
private const val HIDE_REVEAL_FROM_BOTTOM_DURATION = 350L
private const val HIDE_REVEAL_FROM_TOP_DURATION = 200L

/**
 * Helper function to remove listener boilerplate.
 */
fun Animation.doAfterAnimationEnded(action: (Animation) -> Unit): Animation.AnimationListener {
    // The lambda gets the receiver Animation rather than the nullable callback argument, so it
    // never receives null.
    return object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            action(this@doAfterAnimationEnded)
        }

        override fun onAnimationStart(animation: Animation?) = Unit
        override fun onAnimationRepeat(animation: Animation?) = Unit
    }.also { setAnimationListener(it) }
}

/**
 * Helper function to remove listener boilerplate.
 */
fun Animation.doAfterAnimationRepeated(action: (Animation) -> Unit): Animation.AnimationListener {
    return object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) = Unit
        override fun onAnimationStart(animation: Animation?) = Unit

        override fun onAnimationRepeat(animation: Animation?) {
            action(this@doAfterAnimationRepeated)
        }
    }.also { setAnimationListener(it) }
}

/**
 * Helper function to remove animation's listener boilerplate.
 */
fun Animation.addAnimationListener(
    endAction: (Animation) -> Unit = {},
    repeatAction: (Animation) -> Unit = {},
    startAction: (Animation) -> Unit = {}
): Animation.AnimationListener {
    return object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) = endAction(this@addAnimationListener)

        override fun onAnimationStart(animation: Animation?) = startAction(this@addAnimationListener)

        override fun onAnimationRepeat(animation: Animation?) = repeatAction(this@addAnimationListener)
    }.also { setAnimationListener(it) }
}

fun VeilLayout.setUpDefaultSettings() {
    radius = resources.getDimensionPixelSize(R.dimen.veil_radius).toFloat()

    // Auto start is off, so the shimmer runs only when something starts it explicitly.
    shimmer = Shimmer.ColorHighlightBuilder()
        .setBaseColor((Color.LTGRAY))
        .setHighlightColor(ContextCompat.getColor(context, R.color.color_shimmer))
        .setBaseAlpha(0.5f)
        .setHighlightAlpha(1.0f)
        .setAutoStart(false)
        .setDropoff(0.5f)
        .build()

    shimmerEnable = true
    defaultChildVisible = false
}

fun View.hideViewToBottom() {
    if (isVisible) {
        // The delta is relative to the view's own position but also includes its current y, so a
        // view at y = 100 slides 400 px down, not 300.
        val translateBottom =
            TranslateAnimation(0f, 0f, 0f, y + HIDE_REVEAL_ANIMATIONS_Y_MOVEMENT).apply {
                duration = HIDE_REVEAL_FROM_BOTTOM_DURATION
            }

        startAnimation(translateBottom)

        // Visibility changes only at the end, so the view stays shown while sliding; a second call
        // during the slide still sees it visible and starts the animation again.
        translateBottom.doAfterAnimationEnded {
            isVisible = false
        }
    }
}

fun View.hideViewToTop() {
    if (isVisible) {
        val translateUp =
            TranslateAnimation(0f, 0f, 0f, y - HIDE_REVEAL_ANIMATIONS_Y_MOVEMENT).apply {
                duration = HIDE_REVEAL_FROM_TOP_DURATION
            }

        startAnimation(translateUp)

        translateUp.doAfterAnimationEnded {
            isVisible = false
        }
    }
}

fun View.showViewFromBottom() {
    if (!isVisible) {
        val translateUp =
            TranslateAnimation(0f, 0f, y + HIDE_REVEAL_ANIMATIONS_Y_MOVEMENT, 0f).apply {
                duration = HIDE_REVEAL_FROM_BOTTOM_DURATION
            }
        // Visible is set before starting so the view is drawn while it slides from y + 300 below
        // back to its layout position.
        isVisible = true
        startAnimation(translateUp)
    }
}

fun View.showViewFromTop() {
    if (!isVisible) {
        val translateBottom =
            TranslateAnimation(0f, 0f, y - HIDE_REVEAL_ANIMATIONS_Y_MOVEMENT, 0f).apply {
                duration = HIDE_REVEAL_FROM_TOP_DURATION
            }
        isVisible = true
        startAnimation(translateBottom)
    }
}
