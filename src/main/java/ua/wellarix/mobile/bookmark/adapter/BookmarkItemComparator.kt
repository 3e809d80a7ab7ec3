package ua.wellarix.mobile.bookmark.adapter

import androidx.recyclerview.widget.DiffUtil
import ua.wellarix.mobile.bookmark.entity.BookmarkPageEntity

/**
 * Bookmarks are the same row when their ids match; a changed position or title is a change of
 * contents.
 */
object BookmarkItemComparator : DiffUtil.ItemCallback<BookmarkPageEntity>() {
    override fun areItemsTheSame(oldItem: BookmarkPageEntity, newItem: BookmarkPageEntity): Boolean =
        oldItem.bookmarkId == newItem.bookmarkId

    override fun areContentsTheSame(oldItem: BookmarkPageEntity, newItem: BookmarkPageEntity): Boolean =
        oldItem == newItem
}
