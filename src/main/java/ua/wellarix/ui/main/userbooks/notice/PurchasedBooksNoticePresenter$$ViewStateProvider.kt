package ua.wellarix.ui.main.userbooks.notice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name.
open class `PurchasedBooksNoticePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a fresh state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PurchasedBooksNoticeView$$State`()
}
