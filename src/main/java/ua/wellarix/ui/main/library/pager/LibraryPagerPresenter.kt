/*
 * Presenter for a library pager screen that forwards user actions to the view and tags category
 * and search requests with the stored library type. The library type starts as
 * LibraryType.WELLARIX_PURCHASE_PAY.type and changes only through setLibraryInfo, so that call has
 * to come before categoriesBtnClicked or searchBtnClicked for any other type to be sent.
 */
package ua.wellarix.ui.main.library.pager

import javax.inject.Inject
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity

@InjectViewState
class LibraryPagerPresenter @Inject constructor(

) : BaseMvpPresenter<LibraryPagerView>() {

    private var libraryType: String = LibraryType.WELLARIX_PURCHASE_PAY.type

    fun categoriesBtnClicked(
        categories: List<DetailedCategoryEntity>,
        currentlyOpenedItemPosition: Int
    ) {
        // Duplicates by id are dropped, keeping the first one seen, and the rest are sorted by
        // name: ids and names [2 "B", 1 "A", 2 "C"] become [1 "A", 2 "B"].
        val filteredCategoriesList =
            categories
                .distinctBy { it.id }
                .sortedBy { it.name }

        // An empty list opens nothing.
        if (filteredCategoriesList.isNotEmpty()) {
            viewState.openCategories(
                DetailedCategoriesEntity(filteredCategoriesList),
                currentlyOpenedItemPosition,
                libraryType
            )
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToolbar()
        viewState.showBottomBar()
    }

    fun refreshContent() = viewState.refresh()

    fun searchBtnClicked(currentlyOpenedItemPosition: Int) {
        viewState.openSearch(currentlyOpenedItemPosition, libraryType)
    }

    fun setCategoriesMenuItemIcon(viewPagerPosition: Int) {
        // Positions that map to neither BOOK nor AUDIO leave the current icon as it is.
        when (LibraryPagerType.fromPosition(viewPagerPosition)) {
            LibraryPagerType.BOOK -> viewState.setBookCategoriesMenuItemIcon()
            LibraryPagerType.AUDIO -> viewState.setAudioBookCategoriesMenuItemIcon()
            else -> { }
        }
    }

    fun setLibraryInfo(libraryType: String) {
        this.libraryType = libraryType
    }

    fun showSearchBtn() = viewState.showSearchBtn()

}
