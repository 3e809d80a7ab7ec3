/*
 * Sets up the notice buttons on first attach. Either button click tells the user interactor that
 * the purchased-books dialog was opened and then dismisses the view.
 */
package ua.wellarix.ui.main.userbooks.notice

import javax.inject.Inject
import moxy.InjectViewState
import ua.wellarix.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.interactor.UserInteractor

@InjectViewState
class PurchasedBooksNoticePresenter @Inject constructor(private val userInteractor: UserInteractor) :
    BaseMvpPresenter<PurchasedBooksNoticeView>() {

    /**
     * Moxy calls this once for the presenter's first view, and its view-state commands are
     * replayed to any view that attaches later.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setOkBtnText(R.string.okay)
        viewState.hideCancelBtnText()
    }

    fun cancelBtnClicked() {
        // Cancel and OK take the same steps, so the notice is marked as seen however it is closed.
        userInteractor.purchasedBooksDialogOpened()
        viewState.dismiss()
    }

    fun okBtnClicked() {
        userInteractor.purchasedBooksDialogOpened()
        viewState.dismiss()
    }
}
