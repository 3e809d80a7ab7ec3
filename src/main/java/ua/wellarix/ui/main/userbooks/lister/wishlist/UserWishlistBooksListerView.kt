/*
 * Declares the wishlist lister screen's view contract on top of BaseMvpView. Each annotation picks
 * a Moxy strategy that UserWishlistBooksListerView$$State applies: AddToEndSingle keeps the latest
 * call for replay, and Skip drops calls made while no view is attached.
 */
package ua.wellarix.ui.main.userbooks.lister.wishlist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

interface UserWishlistBooksListerView : BaseMvpView {

    @AddToEndSingle
    fun setBooks(booksList: List<FeaturedBookEntity>)

    @Skip
    fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    )

    /**
     * icon and notice are resource ids, as the DrawableRes and StringRes annotations require.
     */
    @AddToEndSingle
    fun showEmptyState(@DrawableRes icon: Int, @StringRes notice: Int)

    @AddToEndSingle
    fun hideEmptyState()

    @Skip
    fun showBookDeletedSnackBar()

    @Skip
    fun bookRestored(book: FeaturedBookEntity, position: Int)

    @Skip
    fun showcaseDeletionFunctionality()

    @Skip
    fun openAuthInclusive()
}
