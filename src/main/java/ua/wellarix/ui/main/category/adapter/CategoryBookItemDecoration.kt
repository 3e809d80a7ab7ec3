package ua.wellarix.ui.main.category.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.R

/**
 * For the book grids of the category and search lists. Every book gets base padding on top; a book
 * in the first or last column gets base padding on its outer side and small padding on the side
 * facing the other column. Bottom padding is added only to the last adapter position.
 */
class CategoryBookItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val outerMargin = view.resources.getDimensionPixelSize(R.dimen.base_padding)
        val innerMargin = view.resources.getDimensionPixelSize(R.dimen.base_padding_small)

        // Outside a grid (spanCount 1), the only column is both the first and the last.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val spanIndex = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: 0

        outRect.top = outerMargin
        outRect.left = if (spanIndex == 0) outerMargin else innerMargin
        outRect.right = if (spanIndex == spanCount - 1) outerMargin else innerMargin

        val position = parent.getChildViewHolder(view).absoluteAdapterPosition
        val adapter = parent.adapter

        if (adapter != null && position == adapter.itemCount - 1) {
            outRect.bottom = outerMargin
        }
    }
}
