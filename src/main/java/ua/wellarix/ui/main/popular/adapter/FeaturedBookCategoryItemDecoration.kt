package ua.wellarix.ui.main.popular.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.R

/**
 * Category rows span the full width, since their horizontal book lists scroll edge to edge; rows
 * get small padding on top. Bottom padding is added only to the last adapter position, leaving a
 * gap below the final row.
 */
class FeaturedBookCategoryItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = view.resources.getDimensionPixelSize(R.dimen.base_padding_small)

        val position = parent.getChildViewHolder(view).absoluteAdapterPosition
        val adapter = parent.adapter

        if (adapter != null && position == adapter.itemCount - 1) {
            outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.base_padding)
        }
    }
}
