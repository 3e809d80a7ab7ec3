/*
 * Supplies the three pages of the book info pager: table of contents, bookmarks and notes. It
 * creates each page's fragment from one optional book. If the book is missing, the bookmark and
 * note pages get empty strings for its id and title.
 */
package ua.wellarix.mobile.reader.ui.info.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.wellarix.mobile.bookmark.lister.BookmarkListerFragment
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.note.lister.NoteListerFragment
import ua.wellarix.mobile.reader.ui.info.content.ContentFragment
import ua.wellarix.mobile.reader.ui.info.entity.BookEntity

class InfoAdapter(
    fragment: Fragment,
    private val bookEntity: BookEntity?
) : FragmentStateAdapter(fragment) {

    companion object {

        /**
         * Sets the pager order; each position value is compared against the index the pager passes
         * to createFragment.
         */
        enum class InfoPagerType(val position: Int) {
            CONTENT(0),
            BOOKMARK(1),
            NOTE(2)
        }
    }

    /**
     * One page per enum constant, which makes three pages.
     */
    override fun getItemCount() = InfoPagerType.values().size

    override fun createFragment(position: Int): Fragment {
        val bookId = bookEntity?.bookId ?: String.EMPTY
        val bookTitle = bookEntity?.bookTitle ?: String.EMPTY
        // Position 0 gives the contents page and 1 the bookmarks page; any other position gives
        // the notes page.
        return when (position) {
            InfoPagerType.CONTENT.position -> {
                // Passes the book as it is, null included; ContentFragment.newInstance puts an
                // empty book in place of null.
                ContentFragment.newInstance(bookEntity)
            }
            InfoPagerType.BOOKMARK.position -> {
                BookmarkListerFragment.newInstance(bookId)
            }
            else -> {
                NoteListerFragment.newInstance(bookId, bookTitle)
            }
        }
    }
}
