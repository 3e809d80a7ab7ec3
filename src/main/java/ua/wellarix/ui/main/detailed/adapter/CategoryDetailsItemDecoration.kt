package ua.wellarix.ui.main.detailed.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.R

/**
 * For the category chips of the details screen, which wrap into lines: each chip gets small padding
 * on its end and bottom, so chips stay apart both within a line and between lines.
 */
class CategoryDetailsItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val margin = view.resources.getDimensionPixelSize(R.dimen.base_padding_small)

        outRect.right = margin
        outRect.bottom = margin
    }
}
