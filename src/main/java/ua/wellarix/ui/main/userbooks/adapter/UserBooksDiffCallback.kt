package ua.wellarix.ui.main.userbooks.adapter

import androidx.recyclerview.widget.DiffUtil
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

/**
 * Rows are matched by productId. The sync header row is a FeaturedBookEntity too, with an empty
 * productId, so it only ever matches itself; a change of its sync state, or of a book's progress or
 * download state, fails == and redraws the row.
 */
object UserBooksDiffCallback : DiffUtil.ItemCallback<FeaturedBookEntity>() {
    override fun areItemsTheSame(
        oldItem: FeaturedBookEntity,
        newItem: FeaturedBookEntity
    ): Boolean = oldItem.productId == newItem.productId

    override fun areContentsTheSame(
        oldItem: FeaturedBookEntity,
        newItem: FeaturedBookEntity
    ): Boolean = oldItem == newItem
}
