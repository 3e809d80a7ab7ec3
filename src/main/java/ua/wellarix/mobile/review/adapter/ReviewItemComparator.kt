package ua.wellarix.mobile.review.adapter

import androidx.recyclerview.widget.DiffUtil
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

/**
 * A review keeps its id across reloads, so the id tells whether two rows are the same review; any
 * other change (rating, text, helpful marks) is a change of contents.
 */
object ReviewItemComparator : DiffUtil.ItemCallback<FeaturedBookReviewEntity>() {
    override fun areItemsTheSame(
        oldItem: FeaturedBookReviewEntity,
        newItem: FeaturedBookReviewEntity
    ): Boolean = oldItem.reviewId == newItem.reviewId

    override fun areContentsTheSame(
        oldItem: FeaturedBookReviewEntity,
        newItem: FeaturedBookReviewEntity
    ): Boolean = oldItem == newItem
}
