/*
 * Spaces the rows of the subscription list. The button row gets the larger base_padding_big on
 * top, left and right, and every other row gets the smaller base_padding. The last row in the
 * adapter also gets base_padding below it, so with three rows only position 2 has a bottom gap.
 */
package ua.wellarix.ui.main.profile.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.R

class SubscriptionItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val topMargin: Int
        val rightMargin: Int

        val viewHolder = parent.getChildViewHolder(view)
        if (viewHolder is SubscriptionAdapter.SubscriptionButtonViewHolder) {
            topMargin = view.resources.getDimensionPixelSize(R.dimen.base_padding_big)
            outRect.top = topMargin
            outRect.left = view.resources.getDimensionPixelSize(R.dimen.base_padding_big)
            rightMargin = view.resources.getDimensionPixelSize(R.dimen.base_padding_big)
        } else {
            topMargin = view.resources.getDimensionPixelSize(R.dimen.base_padding)
            outRect.top = topMargin
            outRect.left = view.resources.getDimensionPixelSize(R.dimen.base_padding)
            rightMargin = view.resources.getDimensionPixelSize(R.dimen.base_padding)
        }
        outRect.right = rightMargin

        val position = viewHolder.absoluteAdapterPosition
        val adapter = parent.adapter

        // With no adapter attached no bottom gap is added, and rows other than the last keep a
        // bottom offset of zero.
        if (adapter != null && position == adapter.itemCount - 1) {
            outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.base_padding)
        }
    }
}
