/*
 * Drives the user-books pager screen through its Moxy view state. On first attach it shows the
 * toolbar and bottom bar and may open the purchased-books notice. Auth requests from a guest open
 * the auth screen the first time and show a warning snackbar after that.
 */
package ua.wellarix.ui.main.userbooks.pager.readinglist

import javax.inject.Inject
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.interactor.UserInteractor

@InjectViewState
class UserBooksPagerPresenter @Inject constructor(
    private val userInteractor: UserInteractor,
) : BaseMvpPresenter<UserBooksPagerView>() {

    /**
     * Set on the first checkAuthState call and never reset, so auth opens at most once per
     * presenter instance through that path.
     */
    private var guestAuthOpened = false

    private fun checkNoticeDialogAvailability() {
        // Runs only from onFirstViewAttach, and the notice opens only when the interactor says it
        // should.
        if (userInteractor.shouldDisplayPurchasedBooksDialog()) {
            viewState.openPurchasedBooksNotice()
        }
    }

    fun checkAuthState() {
        if (!guestAuthOpened) {
            guestAuthOpened = true
            viewState.openAuthInclusive()
        } else {
            viewState.showGuestWarningSnackBar()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToolbar()
        viewState.showBottomBar()
        checkNoticeDialogAvailability()
    }

    /**
     * Opens auth on every click and leaves guestAuthOpened untouched, so it does not affect
     * checkAuthState.
     */
    fun signInBtnClicked() {
        viewState.openAuthInclusive()
    }
}
