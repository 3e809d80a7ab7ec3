package ua.wellarix.mobile.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.Timer
import java.util.TimerTask

class WellarixInfoView : AppCompatTextView {

    internal var timer = Timer()
        private set

    private var timerCancelled = false

    @Volatile
    private var cancelTask: TimerTask? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each call restarts the 1300 ms hide delay, so only the latest text's timer can hide the
     * view.
     */
    fun showInfo(text: String?) {
        synchronized(this) {
            if (timerCancelled) {
                timer = Timer()
                timerCancelled = false
            }
            cancelTask?.cancel()
            // A TimerTask cannot be scheduled twice, so a fresh one is made each time.
            cancelTask = HideInfoTask(this@WellarixInfoView)
            timer.schedule(cancelTask, 1300)
        }

        // Visibility and text are changed on the UI thread, not the caller's or the timer's.
        post {
            visibility = View.VISIBLE
            this.text = text
        }
    }

    override fun onDetachedFromWindow() {
        synchronized(this) {
            timer.cancel()
            timerCancelled = true
        }
        super.onDetachedFromWindow()
    }

    // Hides the view again once the display delay has passed
    private class HideInfoTask(private val infoView: WellarixInfoView) : TimerTask() {
        override fun run() {
            synchronized(infoView.timer) {
                infoView.post {
                    infoView.visibility = View.GONE
                    infoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
    }
}
