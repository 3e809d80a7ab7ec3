/*
 * Defines the library lister screen's view contract on top of BaseMvpView. Category lists are kept
 * and replayed to new views, while refresh and the two navigation calls are one-shot and dropped
 * when no view is attached.
 */
package ua.wellarix.ui.main.library.lister

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

interface LibraryListerView : BaseMvpView {

    @AddToEndSingle
    fun setBookCategories(list: List<FeaturedBookCategoryEntity>)

    @Skip
    fun refresh()

    @Skip
    fun openCategoryDetails(categoryId: String, categoryName: String, libraryPagerType: Int, libraryId: String)

    @Skip
    fun openBookDetails(bookId: String, bookTitle: String, bookImage: String, bookAuthor: String, bookType: PresentationBookType, libraryId: String)
}
