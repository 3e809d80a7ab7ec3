/*
 * Declares the search pager screen's view calls; each Moxy strategy annotation decides whether a
 * call is dropped without an attached view or kept for replay.
 */
package ua.wellarix.ui.main.search.pager

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ua.wellarix.mobile.base.mvp.BaseMvpView

interface SearchPagerView : BaseMvpView {
    @Skip
    fun setCurrentPage(page: Int)

    @Skip
    fun onKeywordChanged(keyword: String)

    @Skip
    fun requestSearchViewFocus()

    @AddToEndSingle
    fun setSearchViewKeyword(keyword: String)

    @Skip
    fun navigateBack()

    @Skip
    fun showKeyboard()
}
