package ua.wellarix.ui.main.popular.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.R

/**
 * For the horizontal book list inside a category row: every book gets small padding on both sides,
 * so neighbours are a base padding apart. The list's own start and end padding adds to the outer
 * sides of the first and last book.
 */
class FeaturedBookItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val margin = view.resources.getDimensionPixelSize(R.dimen.base_padding_small)

        outRect.left = margin
        outRect.right = margin
    }
}
