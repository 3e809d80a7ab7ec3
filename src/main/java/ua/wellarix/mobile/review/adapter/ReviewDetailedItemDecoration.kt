package ua.wellarix.mobile.review.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.mobile.review.R

/**
 * The list sits right under the sheet's title, which already keeps its distance, so rows get no
 * top offset; only the last row gets base padding below it.
 */
class ReviewDetailedItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildViewHolder(view).absoluteAdapterPosition
        val adapter = parent.adapter

        if (adapter != null && position == adapter.itemCount - 1) {
            outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.base_padding)
        }
    }
}
