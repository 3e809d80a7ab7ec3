/*
 * Draws a divider under list rows in the two passes RecyclerView makes. getItemOffsets reserves
 * the divider's height below each row but the last, and onDraw paints the drawable into that
 * reserved strip. Both passes use isLastItem, so space and painting stay in step. The insets are
 * resolved to pixels once, at construction.
 */
package ua.wellarix.mobile.base.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider under every row except the last. The divider is inset from the
 * start by paddingStartSize and from the end by paddingEndSize; a null end size leaves it running to
 * the list's end edge. Both are dimension resources, not pixel values.
 */
class HorizontalDividerItemDecoration(
    context: Context,
    @DimenRes paddingStartSize: Int,
    @DimenRes paddingEndSize: Int?
) : RecyclerView.ItemDecoration() {

    /**
     * The styled-attribute array is recycled after the read. A theme without listDivider gives
     * null, and then no space is reserved and nothing is drawn.
     */
    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
        val drawable = it.getDrawable(0)
        it.recycle()
        drawable
    }

    private val paddingStart = context.resources.getDimensionPixelSize(paddingStartSize)
    private val paddingEnd = paddingEndSize?.let { context.resources.getDimensionPixelSize(it) } ?: 0

    private fun isLastItem(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        // With 5 items, position 4 is last. NO_POSITION, for a view no longer bound to the
        // adapter, also counts as last. With no adapter, itemCount - 1 is -1, which equals
        // NO_POSITION.
        return position == RecyclerView.NO_POSITION || position == itemCount - 1
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (!isLastItem(view, parent)) {
            outRect.bottom = divider?.intrinsicHeight ?: 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // In RTL the start side is on the right, so the insets swap. For example, take a width of
        // 1000, no list padding, a start inset of 16 and an end inset of 0: LTR draws from 16 to
        // 1000, RTL from 0 to 984.
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = parent.paddingLeft + if (isRtl) paddingEnd else paddingStart
        val right = parent.width - parent.paddingRight - if (isRtl) paddingStart else paddingEnd
        val bounds = Rect()

        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (isLastItem(child, parent)) {
                continue
            }
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY makes the divider follow the row during item animations. The
            // divider ends at the decorated bottom, so it fills the strip that getItemOffsets
            // reserved.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
