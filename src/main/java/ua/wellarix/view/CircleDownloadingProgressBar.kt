/*
 * A compound view that shows one of four download states: hidden, a download icon, a progress
 * indicator, or a downloaded icon. The public setters update the child views and record the state.
 * The state and last progress are saved to a Bundle and restored from it, so the same look returns
 * after recreation. Every constructor inflates the binding and applies the current state, which
 * starts as hidden.
 */
package ua.wellarix.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ua.wellarix.R
import ua.wellarix.databinding.CircleDownloadingProgressBarBinding

class CircleDownloadingProgressBar : ConstraintLayout {

    private lateinit var binding: CircleDownloadingProgressBarBinding
    /**
     * Each setter updates this field, and it is what gets saved and replayed.
     */
    private var state = State.NOT_VISIBLE
    private var progress = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    /**
     * Reapplies the visuals from the stored fields; it runs after inflation and after restore.
     */
    private fun bindCurrentState() {
        state.let {
            when (it) {
                State.NOT_VISIBLE -> setNotVisibleState()
                State.NOT_DOWNLOADED -> setNotDownloadedState()
                State.DOWNLOADING -> setDownloadingState(progress)
                State.DOWNLOADED -> setDownloadedState()
            }
        }
    }

    private fun init() {
        binding =
            CircleDownloadingProgressBarBinding.inflate(LayoutInflater.from(context), this, true)
        bindCurrentState()
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        val bundle = parcelable as? Bundle
        // A parcel that is not a Bundle falls back to NOT_VISIBLE with progress 0.
        state = State.fromValueType(bundle?.getInt(CURRENT_STATE) ?: State.NOT_VISIBLE.value)
        progress = bundle?.getInt(CURRENT_PROGRESS) ?: 0
        bindCurrentState()
        super.onRestoreInstanceState(bundle?.getParcelable<Parcelable>(DEFAULT_STATE))
    }

    override fun onSaveInstanceState(): Parcelable? {

        val bundle = Bundle()
        // The parent's state is nested under its own key so it can be handed back to the
        // superclass on restore.
        bundle.putParcelable(DEFAULT_STATE, super.onSaveInstanceState())
        bundle.putInt(CURRENT_STATE, state.value)
        bundle.putInt(CURRENT_PROGRESS, progress)
        return bundle
    }

    fun setDownloadedState() {
        binding.ivDownloadingProgress.setImageResource(R.drawable.ic_downloaded)
        binding.ivDownloadingProgress.visibility = VISIBLE
        binding.downloadingProgressBar.visibility = GONE
        visibility = VISIBLE
        state = State.DOWNLOADED
    }

    fun setDownloadingState(progress: Int) {
        this.progress = progress
        binding.downloadingProgressBar.visibility = VISIBLE
        // A progress of 0 switches to an indeterminate indicator, while 35 shows a determinate
        // fill of 35.
        binding.downloadingProgressBar.isIndeterminate = progress == 0
        binding.downloadingProgressBar.progress = progress
        binding.ivDownloadingProgress.visibility = GONE
        visibility = VISIBLE
        state = State.DOWNLOADING
    }

    fun setNotDownloadedState() {
        binding.ivDownloadingProgress.setImageResource(R.drawable.ic_download)
        binding.ivDownloadingProgress.visibility = VISIBLE
        binding.downloadingProgressBar.visibility = GONE
        visibility = VISIBLE
        state = State.NOT_DOWNLOADED
    }

    fun setNotVisibleState() {
        // Only the whole view is hidden; the child views keep their current visibility.
        visibility = GONE
        state = State.NOT_VISIBLE
    }

    private companion object {
        @Deprecated("")
        private const val DEFAULT_STATE = "DEFAULT_STATE"

        @Deprecated("")
        private const val CURRENT_STATE = "CURRENT_STATE"

        @Deprecated("")
        private const val CURRENT_PROGRESS = "CURRENT_PROGRESS"

        enum class State(val value: Int) {
            NOT_VISIBLE(-1), NOT_DOWNLOADED(0), DOWNLOADING(1), DOWNLOADED(2);

            companion object {
                /**
                 * Throws NoSuchElementException when no entry carries the given value, for example
                 * 5.
                 */
                fun fromValueType(valueType: Int) = values().first { it.value == valueType }
            }
        }
    }
}
