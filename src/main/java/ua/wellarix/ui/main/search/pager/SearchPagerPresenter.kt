/*
 * Presenter for the search pager screen. It keeps the last submitted keyword and the selected
 * library tab, and drives the view through the moxy view state. The first attach selects the page
 * for libraryPagerType, so setLibraryType only affects that selection if it is called before then.
 */
package ua.wellarix.ui.main.search.pager

import javax.inject.Inject
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.domain.util.EMPTY

@InjectViewState
class SearchPagerPresenter @Inject constructor() : BaseMvpPresenter<SearchPagerView>() {

    /**
     * Starts empty, and only submitSearchClicked changes it; restoreSearchState writes it back
     * into the search field.
     */
    private var keyword: String = String.EMPTY
    private var libraryPagerType: LibraryPagerType = LibraryPagerType.BOOK

    /**
     * Hides the keyboard before detaching so it does not outlive the view.
     */
    override fun detachView(view: SearchPagerView?) {
        viewState.hideKeyboard()
        super.detachView(view)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToolbar()
        viewState.showBottomBar()
        viewState.setCurrentPage(libraryPagerType.position)
    }

    fun setLibraryType(type: LibraryPagerType) {
        libraryPagerType = type
    }

    fun restoreSearchState() {
        viewState.setSearchViewKeyword(keyword)
        viewState.requestSearchViewFocus()
        viewState.showKeyboard()
    }

    /**
     * Left as a no-op: typing does not update the keyword, only a submit does.
     */
    fun searchQueryChanged(query: String) {
    }

    fun submitSearchClicked(query: String) {
        keyword = query
        viewState.onKeywordChanged(keyword)
    }

    fun searchBarCollapsed() {
        viewState.hideKeyboard()
        viewState.navigateBack()
    }
}
