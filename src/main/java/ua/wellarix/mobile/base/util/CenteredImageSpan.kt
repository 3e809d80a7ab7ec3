/*
 * ImageSpan that draws its drawable shifted vertically against the text line and keeps the line's
 * height to the paint's font metrics. The drawable comes from the inherited drawable property and
 * is held only through a weak reference, fetched again if collected.
 */
package ua.wellarix.mobile.base.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

class CenteredImageSpan constructor(context: Context, drawableRes: Int) : ImageSpan(context, drawableRes) {
    private var mDrawableRef: WeakReference<Drawable>? = null

    private val cachedDrawable: Drawable?
        get() {
            var d: Drawable? = null

            if (mDrawableRef != null) {
                d = mDrawableRef!!.get()
            }

            if (d == null) {
                d = drawable
                mDrawableRef = WeakReference(d)
            }

            return d
        }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = cachedDrawable
        canvas.save()

        // Starts from bottom minus the drawable's bottom edge, then adds half of drawable height
        // minus font height; a 40 px icon with ascent -30 and descent 8 (38 px) adds 1 px.
        val transY = bottom - b!!.bounds.bottom + (b.intrinsicHeight - (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent)) / 2
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val d = cachedDrawable
        val rect = d!!.bounds

        // Copying the paint's metrics keeps the line height set by the text, not the image; the
        // width returned is the bounds' right edge.
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            fm.ascent = pfm.ascent
            fm.descent = pfm.descent
            fm.top = pfm.top
            fm.bottom = pfm.bottom
        }

        return rect.right
    }
}
