/*
 * A CardView that inflates its layout into itself and shows a label read from the
 * rectangleButtonText XML attribute. Callers can slide the inner root out of view or back in, and
 * set a start icon on the label. Whether that root is visible survives a save and restore of
 * state: the superclass state is wrapped in a Bundle together with that flag. Attributes must be
 * read before the layout is inflated, because inflation applies the stored text.
 */
package ua.wellarix.mobile.base.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ua.wellarix.mobile.base.R
import ua.wellarix.mobile.base.databinding.ViewRectangleButtonBinding
import ua.wellarix.mobile.base.util.hideViewToBottom
import ua.wellarix.mobile.base.util.showViewFromBottom

class RectangleButton : CardView {

    private companion object {
        /**
         * Bundle key for the visibility flag of the inner root.
         */
        private const val BUTTON_STATE_VISIBLE = "BUTTON_STATE_VISIBLE"

        /**
         * Bundle key under which the CardView's own saved state is nested.
         */
        private const val BUTTON_DEFAULT_STATE = "BUTTON_DEFAULT_STATE"
    }

    private lateinit var binding: ViewRectangleButtonBinding

    /**
     * Stays empty with the one-argument constructor or when the XML attribute is absent, so the
     * label then shows no text.
     */
    private var buttonText: String = ""

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Must come before init(), which pushes buttonText into the label.
        obtainAttributes(context, attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        obtainAttributes(context, attrs)
        init()
    }

    private fun init() {
        binding = ViewRectangleButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // This runs from the constructor, before the view has a parent, so rootView resolves to
        // this card itself and makes its background transparent.
        rootView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
        setText(buttonText)
    }

    private fun obtainAttributes(context: Context, attrs: AttributeSet?) {
        val attributesArray =
            context.obtainStyledAttributes(attrs, R.styleable.RectangleButton)

        buttonText =
            attributesArray.getString(R.styleable.RectangleButton_rectangleButtonText).orEmpty()

        // The TypedArray is released once the single value has been copied out.
        attributesArray.recycle()
    }

    private fun setGone() {
        binding.root.visibility = View.GONE
    }

    private fun setText(text: String) {
        binding.loadingCapsuleBtnText.text = text
    }

    private fun setVisible() {
        binding.root.visibility = View.VISIBLE
    }

    fun hideBtnToBottom() {
        binding.root.hideViewToBottom()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // If the state is not a Bundle, bundle is null, so visible and savedState are null as
        // well.
        val bundle = state as? Bundle
        val visible = bundle?.getBoolean(BUTTON_STATE_VISIBLE)
        val savedState = bundle?.getParcelable<Parcelable>(BUTTON_DEFAULT_STATE)

        // Only an explicit false hides the root; a null flag (no Bundle) leaves it visible.
        if (visible == false) setGone() else setVisible()

        super.onRestoreInstanceState(savedState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The superclass state is nested so that onRestoreInstanceState can unwrap it and hand it
        // back to super.
        bundle.putParcelable(BUTTON_DEFAULT_STATE, super.onSaveInstanceState())
        bundle.putBoolean(BUTTON_STATE_VISIBLE, binding.root.isVisible)
        return bundle
    }

    fun revealBtnFromBottom() {
        binding.root.showViewFromBottom()
    }

    fun setDrawableStart(@DrawableRes drawableStartId: Int) {
        // Zeros clear the top, end and bottom drawables, so only the start icon remains.
        binding.loadingCapsuleBtnText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStartId, 0, 0, 0)
    }
}
