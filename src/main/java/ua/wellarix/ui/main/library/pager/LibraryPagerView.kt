/*
 * Declares the library pager screen's view contract on top of BaseMvpView. Each method here is
 * marked @Skip, so its call reaches only the views attached at that moment and is never replayed,
 * matching the SkipStrategy commands in LibraryPagerView$$State.
 */
package ua.wellarix.ui.main.library.pager

import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

interface LibraryPagerView : BaseMvpView {

    @Skip
    fun refresh()

    @Skip
    fun showSearchBtn()

    @Skip
    fun openCategoryDetails(categoryId: String, categoryName: String, libraryPagerType: Int, libraryId: String)

    @Skip
    fun openBookDetails(bookId: String, bookTitle: String, bookImage: String, bookAuthor: String, bookType: PresentationBookType, libraryId: String)

    @Skip
    fun setAudioBookCategoriesMenuItemIcon()

    @Skip
    fun setBookCategoriesMenuItemIcon()

    @Skip
    fun openCategories(categories: DetailedCategoriesEntity, libraryPagerType: Int, libraryId: String)

    @Skip
    fun openSearch(libraryPagerType: Int, libraryId: String)
}
