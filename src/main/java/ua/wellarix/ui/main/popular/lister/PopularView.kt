/*
 * Declares the commands a presenter can send to the popular-books screen, on top of those
 * BaseMvpView provides. Each method carries a Moxy strategy annotation. @Skip calls reach only the
 * views attached at that moment. @AddToEndSingle calls are kept, the latest one per method, and
 * are replayed to a view that attaches later.
 */
package ua.wellarix.ui.main.popular.lister

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

interface PopularView: BaseMvpView {

    @Skip
    fun openCategories(categories: DetailedCategoriesEntity, libraryPagerType: Int, libraryId: String)

    @Skip
    fun openCategoryDetails(categoryId: String, categoryName: String, libraryPagerType: Int, libraryId: String)

    @Skip
    fun openSearch(libraryPagerType: Int, libraryId: String)

    /**
     * Queued rather than skipped, so a view recreated after this call still builds its lists when
     * the saved commands are replayed.
     */
    @AddToEndSingle
    fun setUpLibraryLists()

    @Skip
    fun setBookCategoriesMenuItemIcon()

    @Skip
    fun setAudioBookCategoriesMenuItemIcon()

    @Skip
    fun showSearchBtn()

    @Skip
    fun openLibraryAccess(libraryType: String)

    @Skip
    fun openFilters()

    @Skip
    fun openAuthInclusive()

    @Skip
    fun launchRateUsFlow()

    @AddToEndSingle
    fun scrollHeaderWidgetToPosition(position: Int)

    @AddToEndSingle
    fun hideHeader()

    @AddToEndSingle
    fun showHeader()

    @AddToEndSingle
    fun setHeaderBooks(list: List<FeaturedBookEntity>)

    @Skip
    fun openBookDetails(bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    )
}
