package ua.wellarix.ui.main.library.category

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the generated class name, so it must stay as is
class `CategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state object rather than returning a shared one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `CategoriesView$$State`()
}
