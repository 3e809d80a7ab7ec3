/*
 * Keeps the category list, pager type and library type passed in through setCategories and shows
 * them through the view state. On the first view attach it shows the toolbar and bottom bar and
 * sends the stored categories. A category click goes back to the view together with the current
 * pager position and library type.
 */
package ua.wellarix.ui.main.library.category

import javax.inject.Inject
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity

@InjectViewState
class CategoriesPresenter @Inject constructor() : BaseMvpPresenter<CategoriesView>() {

    /**
     * Until setCategories runs, the view gets an empty list.
     */
    private var categoryDetails = DetailedCategoriesEntity(emptyList())
    private var libraryPagerType = LibraryPagerType.BOOK
    private var libraryType = LibraryType.WELLARIX_PURCHASE_PAY.type

    fun categoryClicked(categoryId: String, categoryTitle: String) {
        // Passes the pager type's position, not the LibraryPagerType value.
        viewState.openCategory(categoryId, categoryTitle, libraryPagerType.position, libraryType)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showToolbar()
        viewState.showBottomBar()
        viewState.setCategories(categoryDetails.categories)

    }

    /**
     * Only stores the values and never calls the view, so it has to run before the first attach.
     */
    fun setCategories(categories: DetailedCategoriesEntity, pagerType: LibraryPagerType, libraryType: String) {
        this.categoryDetails = categories
        this.libraryPagerType = pagerType
        this.libraryType = libraryType
    }
}
