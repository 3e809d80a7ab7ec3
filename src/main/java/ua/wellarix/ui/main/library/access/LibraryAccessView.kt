/*
 * Declares the view contract that the generated LibraryAccessView$$State implements. The
 * AddToEndSingle setters keep only their latest call per method and are replayed to a view that
 * attaches later. The Skip navigation calls reach only views attached at the moment of the call.
 */
package ua.wellarix.ui.main.library.access

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ua.wellarix.mobile.base.mvp.BaseMvpView

interface LibraryAccessView : BaseMvpView {

    @AddToEndSingle
    fun setLibraryDescription(description: String?)

    @AddToEndSingle
    fun setLibraryBackgroundColor(color: String)

    @AddToEndSingle
    fun setLibraryBackgroundImage(background: String)

    @AddToEndSingle
    fun setLibraryLogo(logo: String)

    @AddToEndSingle
    fun hideMoreBtn()

    @AddToEndSingle
    fun showMoreBtn(text: String)

    @Skip
    fun openPromoCodeEditor(libraryId: String)

    @Skip
    fun openLibraryPagerInclusive(libraryId: String)

    @Skip
    fun openLibraryPager(libraryId: String)

    @Skip
    fun openWeb(link: String)
}
