/*
 * Shows paged bookmarks in a RecyclerView, one row per entity. onCreateViewHolder inflates each
 * row, and the holder's bind method fills it in and wires a tap to the click callback. Removal
 * goes through bookmarkDeleted, which looks up the item at an index and hands it to the removal
 * callback. The adapter never edits its own list; a new paging submission must reflect the
 * removal.
 */
package ua.wellarix.mobile.bookmark.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.mobile.bookmark.R
import ua.wellarix.mobile.bookmark.databinding.RvItemBookmarkBinding
import ua.wellarix.mobile.bookmark.entity.BookmarkPageEntity

class BookmarkAdapter(
    diffCallback: DiffUtil.ItemCallback<BookmarkPageEntity>,
    private val bookmarkClicked: (BookmarkPageEntity) -> Unit,
    private val bookmarkRemoved: (BookmarkPageEntity) -> Unit
) : PagingDataAdapter<BookmarkPageEntity, BookmarkAdapter.BookmarkViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        val item = getItem(position)
        // While its item is still loading, getItem can return null, and the recycled row then
        // keeps whatever it showed before.
        if (item != null) {
            holder.bindBookmark(item, bookmarkClicked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        return BookmarkViewHolder(
            RvItemBookmarkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * An index whose item is not loaded yet is ignored, so nothing is reported.
     */
    fun bookmarkDeleted(index: Int) {
        val item = getItem(index)
        if (item != null) {
            bookmarkRemoved(item)
        }
    }

    inner class BookmarkViewHolder(
        private val binding: RvItemBookmarkBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindBookmark(bookPage: BookmarkPageEntity, bookmarkClicked: (BookmarkPageEntity) -> Unit) {
            // An empty title falls back to the generic bookmark string.
            binding.tvBookmarkName.text = bookPage.title.takeIf { it.isNotEmpty() } ?: binding.tvBookmarkName.resources.getString(R.string.bookmark)
            // For example, paragraph 12 shows the page string, a space, then 12.
            binding.tvPage.text = binding.tvBookmarkName.resources.getString(R.string.page) + " " + bookPage.paragraph
            binding.root.setOnClickListener {
                bookmarkClicked(bookPage)
            }
        }
    }
}
