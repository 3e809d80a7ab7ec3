/*
 * Fakes a drag on a RecyclerView row to demonstrate a swipe. swipeItem sends DOWN at the row's
 * centre, then a ValueAnimator sends MOVE events stepping from 0 to distance pixels in the chosen
 * direction over the given time. A CANCEL at the start point ends the gesture.
 * showcaseDeletionFunctionality runs this on the first attached child, moving a quarter screen
 * width toward START over 300 ms.
 */
package ua.wellarix.mobile.base.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.MotionEvent

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.showcaseDeletionFunctionality() {
    swipeItem(
        index = 0,
        distance = this.context.getCurrentScreenWidth() / 4,
        direction = ItemTouchHelper.START,
        time = 300L
    )
}

fun RecyclerView.swipeItem(
    index: Int,
    distance: Int,
    direction: Int,
    time: Long
) {
    // getChildAt counts attached child views, not adapter positions, so index 0 is the first
    // laid-out row. If no such child exists, nothing is sent.
    getChildAt(index)?.let { view ->
        val x = view.width / 2f
        val y = view.top + view.height / 2f
        val downTime = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0)
        dispatchTouchEvent(event)
        val valueAnimator = ValueAnimator.ofInt(0, distance)
        valueAnimator.duration = time
        // Each frame sends a MOVE that reuses the original downTime, so the events form one
        // gesture together with the DOWN.
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            val moveX = when (direction) {
                // For START with distance 270, the last MOVE lands at x - 270. A direction other
                // than START or END sends MOVE events at x = 0.
                ItemTouchHelper.START -> x - value
                ItemTouchHelper.END -> x + value
                else -> 0f
            }
            dispatchTouchEvent(
                MotionEvent.obtain(
                    downTime,
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE,
                    moveX,
                    y,
                    0
                )
            )
        }
        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            // The gesture ends with CANCEL at the starting point, so the list takes the drag for no
            // swipe and puts the row back; a cancelled animation sends nothing.
            override fun onAnimationEnd(animator: Animator) {
                this@swipeItem.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0))
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}

        }

        valueAnimator.addListener(animatorListener)
        valueAnimator.start()
    }
}
