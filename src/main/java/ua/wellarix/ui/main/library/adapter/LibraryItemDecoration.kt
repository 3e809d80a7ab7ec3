package ua.wellarix.ui.main.library.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.R

/**
 * Library rows get base padding on their top, left and right. Bottom padding is added only to the
 * last adapter position, leaving a gap below the final row.
 */
class LibraryItemDecoration : RecyclerView.ItemDecoration() {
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

        if (adapter != null && position == adapter.itemCount - 1) {
            outRect.bottom = margin
        }
    }
}
