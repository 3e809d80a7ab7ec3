package ua.wellarix.mobile.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.Timer
import java.util.TimerTask

class WellarixInfoView : AppCompatTextView {

    /**
     * Made on the first showInfo and again after a detach has cancelled it, so a view that is
     * gone holds no timer thread.
     */
    private var timer: Timer? = null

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
            cancelTask?.cancel()
            // A TimerTask cannot be scheduled twice, so a fresh one is made each time.
            cancelTask = HideInfoTask(this@WellarixInfoView)
            (timer ?: Timer().also { timer = it }).schedule(cancelTask, 1300)
        }

        // Visibility and text are changed on the UI thread, not the caller's or the timer's.
        post {
            visibility = View.VISIBLE
            this.text = text
        }
    }

    override fun onDetachedFromWindow() {
        synchronized(this) {
            timer?.cancel()
            timer = null
        }
        super.onDetachedFromWindow()
    }

    // Hides the view again once the display delay has passed
    private class HideInfoTask(private val infoView: WellarixInfoView) : TimerTask() {
        override fun run() {
            synchronized(infoView) {
                infoView.post {
                    infoView.visibility = View.GONE
                    infoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
    }
}
