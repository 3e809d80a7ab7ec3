/*
 * Screen contract for a list of libraries: the list is kept and replayed to views that attach
 * later, while the two library-opening calls are dropped when no view is attached.
 */
package ua.wellarix.ui.main.library.multiple

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.library.entity.LibraryEntity

interface MultipleLibrariesListerView : BaseMvpView {

    @AddToEndSingle
    fun setLibraries(librariesList: List<LibraryEntity>)

    @Skip
    fun openLibraryAccess(library: LibraryEntity)

    @Skip
    fun openLibraryAccessInclusive(library: LibraryEntity)
}
