/*
 * Declares what a paged book list screen must do: show paged books, open a book's details,
 * refresh, and toggle an empty state. Each method's Moxy strategy sets whether its call is
 * replayed to a view that attaches later.
 */
package ua.wellarix.ui.main.search.lister

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.paging.PagingData
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

interface SearchListerView : BaseMvpView {

    /**
     * Under AddToEndSingle, only the newest PagingData passed here is kept for replay.
     */
    @AddToEndSingle
    fun showBooks(productsPagingSource: PagingData<FeaturedBookEntity>)

    @Skip
    fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    )

    @Skip
    fun triggerRefresh()

    @AddToEndSingle
    fun hideEmptyState()

    @AddToEndSingle
    fun showEmptyState(@DrawableRes icon: Int, @StringRes notice: Int)
}
