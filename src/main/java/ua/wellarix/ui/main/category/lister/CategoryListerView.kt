/*
 * Declares what a category book list screen can be told to do: show a paged list of books, which
 * is kept for replay, or open book details once, only on a view attached at that moment.
 */
package ua.wellarix.ui.main.category.lister

import androidx.paging.PagingData
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

interface CategoryListerView : BaseMvpView {

    @AddToEndSingle
    fun showBooks(productsPagingSource: PagingData<FeaturedBookEntity>)

    @Skip
    fun openBookDetails(
        bookId: String, bookTitle: String, bookImage: String,
        bookAuthor: String, bookType: PresentationBookType, libraryId: String,
    )
}
