package ua.wellarix.mobile.auth.verification

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name.
open class `VerificationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a fresh state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `VerificationView$$State`()
}
