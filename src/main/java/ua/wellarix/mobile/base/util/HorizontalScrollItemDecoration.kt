/*
 * Gives the items of a horizontally scrolling RecyclerView their spacing and width. Every item
 * gets the same top and bottom offsets and is resized to the screen width that
 * getCurrentScreenWidth reports, minus four times safeAreaSpace. Its left and right gaps depend on
 * its adapter position, so the first and last items sit safeAreaSpace from the list edges.
 */
package ua.wellarix.mobile.base.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalScrollItemDecoration(
    val marginTop: Int,
    val marginBottom: Int,
    val padding: Int,
    val safeAreaSpace: Int
) : RecyclerView.ItemDecoration() {

    private fun setViewWidth(view: View) {
        view.layoutParams = view.layoutParams.apply {
            // This changes the view's layout params while offsets are being worked out. For
            // example, a 1080 px screen with safeAreaSpace 24 gives an item width of 984.
            width = view.context.getCurrentScreenWidth() - (safeAreaSpace * 4)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.apply {
            top = marginTop
            bottom = marginBottom
        }

        setViewWidth(view)

        // With two or more items, position 0 gets safeAreaSpace on the left and padding on the
        // right. The last position (itemCount - 1, e.g. 4 of 5) gets the mirror image.
        if ((parent.adapter?.itemCount ?: 0) >= 2 && parent.getChildAdapterPosition(view) == 0) {
            outRect.right = padding
            outRect.left = safeAreaSpace
        } else if ((parent.adapter?.itemCount ?: 0) >= 2 && parent.getChildAdapterPosition(view) == parent.adapter?.itemCount?.minus(
                1
            )
        ) {
            outRect.right = safeAreaSpace
            outRect.left = padding
        } else if (parent.adapter?.itemCount == 1) {
            // A lone item gets safeAreaSpace on the left and twice that on the right. An empty or
            // null adapter falls through to padding on both sides.
            outRect.left = safeAreaSpace
            outRect.right = safeAreaSpace * 2
        } else {
            outRect.left = padding
            outRect.right = padding
        }
    }
}
