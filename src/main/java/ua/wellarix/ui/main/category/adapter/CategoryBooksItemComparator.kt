package ua.wellarix.ui.main.category.adapter

import androidx.recyclerview.widget.DiffUtil
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

/**
 * A book keeps its productId across pages and reloads, so the id tells whether two rows are the
 * same book; any other difference is a change of contents.
 */
object CategoryBooksItemComparator : DiffUtil.ItemCallback<FeaturedBookEntity>() {
    override fun areItemsTheSame(
        oldItem: FeaturedBookEntity,
        newItem: FeaturedBookEntity
    ): Boolean = oldItem.productId == newItem.productId

    override fun areContentsTheSame(
        oldItem: FeaturedBookEntity,
        newItem: FeaturedBookEntity
    ): Boolean = oldItem == newItem
}
