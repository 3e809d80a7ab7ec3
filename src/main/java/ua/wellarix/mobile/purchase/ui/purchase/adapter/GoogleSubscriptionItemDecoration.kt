package ua.wellarix.mobile.purchase.ui.purchase.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.mobile.purchase.R

/**
 * Purchase rows get base padding on their top, left and right, and the last row also below it.
 */
class GoogleSubscriptionItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val margin = view.resources.getDimensionPixelSize(R.dimen.base_padding)
        outRect.top = margin
        outRect.left = margin
        outRect.right = margin

        val position = parent.getChildViewHolder(view).absoluteAdapterPosition
        val adapter = parent.adapter

        // Bottom padding is added only to the last adapter position, leaving a gap below the final
        // row.
        if (adapter != null && position == adapter.itemCount - 1) {
            outRect.bottom = margin
        }
    }
}
