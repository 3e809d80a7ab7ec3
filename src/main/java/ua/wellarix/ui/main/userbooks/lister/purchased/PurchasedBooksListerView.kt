/*
 * Declares the view contract for a book list screen on top of BaseMvpView. The list and
 * empty-state calls are AddToEndSingle, so their latest values are restored to a view that
 * attaches later. Restore notices and navigation are Skip and reach only a view that is already
 * attached.
 */
package ua.wellarix.ui.main.userbooks.lister.purchased

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

interface PurchasedBooksListerView : BaseMvpView {

    @AddToEndSingle
    fun setBooks(booksList: List<FeaturedBookEntity>)

    @AddToEndSingle
    fun showEmptyState(@DrawableRes icon: Int, @StringRes notice: Int)

    @AddToEndSingle
    fun hideEmptyState()

    @Skip
    fun bookRestored(book: FeaturedBookEntity, position: Int)

    @Skip
    fun openAuthInclusive()

    @Skip
    fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    )
}
