package ua.wellarix.mobile.base.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.mobile.base.R

/**
 * Every row of a vertical list gets small padding above it; the last row also gets base padding
 * below. The note, notification, review and featured-category lists space their rows this way.
 */
open class RowsItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = view.resources.getDimensionPixelSize(R.dimen.base_padding_small)

        val position = parent.getChildViewHolder(view).absoluteAdapterPosition
        val adapter = parent.adapter

        // Bottom padding is added only to the last adapter position, leaving a gap below the final
        // row.
        if (adapter != null && position == adapter.itemCount - 1) {
            outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.base_padding)
        }
    }
}
