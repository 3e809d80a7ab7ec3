/*
 * Compares two wishlist book lists for DiffUtil. Items count as the same book when their productId
 * matches. Their contents count as unchanged only when the whole entities are equal, so a changed
 * field triggers a rebind without a remove and insert.
 */
package ua.wellarix.ui.main.userbooks.adapter

import androidx.recyclerview.widget.DiffUtil
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

class UserWishlistBooksDiffUtil(
    private val oldItems: List<FeaturedBookEntity>,
    private val newItems: List<FeaturedBookEntity>,
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    /**
     * Identity is the productId alone, so an item whose other fields changed is treated as
     * updated, not moved.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].productId == newItems[newItemPosition].productId
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size
}
