/*
 * Moxy presenter for the phone-number sign-in screen, holding the entered number and a
 * `shouldNavigateFurther` flag. `setInfo` must run before the view attaches: `onFirstViewAttach`
 * and `attachView` both read the flag to pick toolbar visibility, the back button and whether to
 * jump to the main screen. Each number edit clears the shown error and re-runs validation, which
 * only sets the sign-in button's alpha. A click calls `authInteractor.signIn` in a coroutine. A
 * failure becomes an error string, and a success routes to one of two verification openers chosen
 * by the same flag.
 */
package ua.wellarix.mobile.auth.signin

import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.auth.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.MessageResendingNotAvailableError
import ua.wellarix.mobile.domain.exception.number.PhoneNumberEmptyError
import ua.wellarix.mobile.domain.exception.number.WrongPhoneNumberFormatError
import ua.wellarix.mobile.domain.interactor.AuthInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either

@InjectViewState
class SignInPresenter @Inject constructor(private val authInteractor: AuthInteractor) : BaseMvpPresenter<SignInView>() {

    /**
     * Starts empty, so the validation in `onFirstViewAttach` runs on "" and sets the initial
     * button alpha from that.
     */
    private var phoneNumber = String.EMPTY
    /**
     * Defaults to true, meaning toolbar and back button hidden and auto-opening main allowed,
     * unless `setInfo` says otherwise.
     */
    private var shouldNavigateFurther = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        checkFieldsValidation()
        viewState.hideBottomBar()
        if (shouldNavigateFurther) viewState.hideDestinationBackButton() else viewState.showDestinationBackButton()
        if (shouldNavigateFurther) viewState.hideToolbar() else viewState.showToolbar()
        viewState.setUpNoticeText()
        viewState.hideProgress()
        viewState.startSmsConsent()
    }

    /**
     * Runs on every attach, not only the first, so an already signed-in user is redirected again
     * whenever the view re-attaches.
     */
    override fun attachView(view: SignInView?) {
        super.attachView(view)
        checkIfUserSignedIn()
    }

    private fun checkFailure(failure: Failure) {
        // Unrecognized failure types fall back to the generic error text.
        val message = when (failure) {
            is MessageResendingNotAvailableError -> R.string.message_resending_not_available_error
            is PhoneNumberEmptyError -> R.string.phone_number_empty_error
            is WrongPhoneNumberFormatError -> R.string.not_supported_phone_number_error
            else -> R.string.something_went_wrong_error
        }
        viewState.showNumberError(message)
    }

    private fun checkFieldsValidation() {
        launch {
            val hasErrors = authInteractor.validatePhoneNumber(phoneNumber) is Either.Left

            // Only dims the button: invalid numbers still reach `signInBtnClicked`, where the
            // `signIn` failure is reported through `checkFailure`.
            if (hasErrors) viewState.setSignInBtnAlpha(0.3F) else viewState.setSignInBtnAlpha(1F)
        }
    }

    private fun checkIfUserSignedIn() {
        // Guest sessions, or a false flag, keep the user on this screen even when signed in.
        if (authInteractor.isUserSignedIn && shouldNavigateFurther && !authInteractor.isUserSignedInAsGuest)
            viewState.openMain()
    }

    fun phoneNumberChanged(number: String) {
        phoneNumber = number
        // Any earlier error disappears on the first keystroke after it.
        viewState.hideNumberError()
        checkFieldsValidation()
    }

    fun signInBtnClicked() {
        launch {
            viewState.showProgress()
            val result = authInteractor.signIn(phoneNumber)
            // Hidden before branching, so progress clears on both failure and success.
            viewState.hideProgress()
            when (result) {
                is Either.Left -> checkFailure(result.a)
                is Either.Right -> {
                    viewState.hideKeyboard()
                    // True opens plain verification, false opens the inclusive action; both pass
                    // the Right value and the flag onward.
                    if (shouldNavigateFurther)
                        viewState.openVerification(result.b, shouldNavigateFurther)
                    else
                        viewState.openVerificationInclusive(result.b, shouldNavigateFurther)
                }
            }
        }
    }

    fun registerBtnClicked() {
        viewState.openSignUp(shouldNavigateFurther)
    }

    fun numberFieldFocusChanged(isFocused: Boolean) {
        if (isFocused) viewState.showPlusSymbol()
        else viewState.hidePlusSymbol()
    }

    fun setInfo(navigateFurther: Boolean) {
        // Stores the flag only: it takes effect at the next attach or action, not immediately.
        this.shouldNavigateFurther = navigateFurther
    }
}
