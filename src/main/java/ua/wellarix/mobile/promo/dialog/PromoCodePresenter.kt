/*
 * Drives a promo-code dialog: the view feeds the typed code and the library choice into fields,
 * and the apply button sends them to the user interactor inside a coroutine, then turns the result
 * into view commands. A failure becomes an error message resource, or a sign-out or auth screen
 * for the two auth errors. A success logs an analytics event, shows a message, hides the keyboard,
 * vibrates, and then either opens the library or dismisses. The keyboard is shown on every attach
 * and hidden before every detach.
 */
package ua.wellarix.mobile.promo.dialog

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.ForbiddenError
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.user.EmptyPromoCodeError
import ua.wellarix.mobile.domain.exception.user.NotValidPromoCodeError
import ua.wellarix.mobile.domain.exception.user.PromoCodeAlreadyAppliedError
import ua.wellarix.mobile.domain.exception.user.WrongPromoCodeLibraryError
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.promo.R

@InjectViewState
class PromoCodePresenter @Inject constructor(
    private val userInteractor: UserInteractor,
    private val analytics: FirebaseAnalytics
) : BaseMvpPresenter<PromoCodeView>() {

    private var promoCode = String.EMPTY
    /**
     * When true, the library type goes to the interactor with the code and the library opens after
     * success; when false, null is sent and the dialog only closes.
     */
    private var shouldOpenLibrary = false
    private var libraryType = LibraryType.VISA.type

    private fun checkFailure(failure: Failure) {
        // One when-expression picks the message; the auth branches and the else branch return
        // early, so showError never runs for them, and unlisted failures show nothing.
        viewState.showError(
            when (failure) {
                is EmptyPromoCodeError -> R.string.promo_code_empty_error
                is PromoCodeAlreadyAppliedError -> R.string.promo_code_already_applied
                is WrongPromoCodeLibraryError -> R.string.wrong_promo_code_library
                is NotValidPromoCodeError -> R.string.invalid_promo
                is Failure.UnknownError, is Failure.ServerError, is Failure.GeneralError -> R.string.something_went_wrong_error
                is NotAuthorizedError -> {
                    viewState.signOutUser()
                    return
                }
                is ForbiddenError -> {
                    viewState.openAuthInclusive()
                    return
                }
                else -> return
            }
        )
    }

    override fun attachView(view: PromoCodeView?) {
        super.attachView(view)
        // Runs on every attach, not only the first, so the keyboard comes back after the view is
        // re-created.
        viewState.showKeyboard()
    }

    override fun detachView(view: PromoCodeView?) {
        // Issued before super.detachView, while this view is still attached.
        viewState.hideKeyboard()
        super.detachView(view)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs once per presenter, so the dialog starts with progress hidden.
        viewState.hideProgress()
    }

    fun applyBtnClicked() {
        launch {
            viewState.showProgress()
            // Reads the fields at click time, using the latest promoCodeTextChanged text and
            // setLibraryInfo values.
            val result = userInteractor.applyPromoCode(promoCode, if (shouldOpenLibrary) libraryType else null)
            // Hidden before branching, so both outcomes leave progress off.
            viewState.hideProgress()
            when (result) {
                is Either.Left -> checkFailure(result.a)
                is Either.Right -> {
                    // The applied code's libraryId is sent as the "organization" event parameter.
                    val bundle = Bundle().apply { putString("organization", result.b.libraryId) }
                    analytics.logEvent("promo_code_applied", bundle)
                    viewState.showPromoCodeAppliedMessage(result.b.name)
                    viewState.hideKeyboard()
                    viewState.vibrate()
                    if (shouldOpenLibrary) viewState.openLibrary(libraryType)
                    else viewState.dismiss()
                }
            }
        }
    }

    fun cancelBtnClicked() {
        viewState.hideKeyboard()
        viewState.dismiss()
    }

    /**
     * If this is never called, the defaults stay: no library opening and LibraryType.VISA.type.
     */
    fun setLibraryInfo(shouldOpenLibrary: Boolean, libraryType: String) {
        this.shouldOpenLibrary = shouldOpenLibrary
        this.libraryType = libraryType
    }

    fun promoCodeTextChanged(promoCode: String) {
        this.promoCode = promoCode
    }
}
