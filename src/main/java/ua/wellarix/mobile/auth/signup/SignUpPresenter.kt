/*
 * Drives the sign-up screen. Text, checkbox and focus callbacks from the view update three fields
 * and re-run validation, which dims the sign-up button to 0.3 alpha or restores it to 1. A tap on
 * the button sends the stored values to the auth interactor. Each known Failure type is mapped to
 * a field error or a message, and on success the presenter logs the analytics event and opens
 * verification.
 */
package ua.wellarix.mobile.auth.signup

import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.auth.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.MessageResendingNotAvailableError
import ua.wellarix.mobile.domain.exception.auth.TermsOfUseNotAcceptedError
import ua.wellarix.mobile.domain.exception.name.UserNameEmptyError
import ua.wellarix.mobile.domain.exception.number.PhoneNumberEmptyError
import ua.wellarix.mobile.domain.exception.number.WrongPhoneNumberFormatError
import ua.wellarix.mobile.domain.interactor.AuthInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either

@InjectViewState
class SignUpPresenter @Inject constructor(private val authInteractor: AuthInteractor, private val analytics: FirebaseAnalytics) : BaseMvpPresenter<SignUpView>() {

	private var areTermsOfUseAccepted = false
	private var phoneNumber = String.EMPTY
	private var username = String.EMPTY
	/**
	 * Set through setInfo before sign-up; it picks one of the two verification routes and is
	 * passed on to both.
	 */
	private var shouldNavigateFurther = true

	/**
	 * Phone-number failures go to the number field and an empty name goes to the name field.
	 * Everything else, including terms not accepted, becomes a general message.
	 */
	private fun checkFailure(fail: Failure) {
		when (fail) {
			is MessageResendingNotAvailableError -> {
				viewState.showNumberError(R.string.message_resending_not_available_error)
			}
			is PhoneNumberEmptyError -> {
				viewState.showNumberError(R.string.phone_number_empty_error)
			}
			is WrongPhoneNumberFormatError -> {
				viewState.showNumberError(R.string.not_supported_phone_number_error)
			}
			is UserNameEmptyError -> {
				viewState.showNameError(R.string.name_empty_error)
			}
			is TermsOfUseNotAcceptedError -> {
				viewState.showMessage(R.string.terms_of_use_not_accepted_error)
			}
			else -> {
				viewState.showMessage(R.string.something_went_wrong_error)
			}
		}
	}

	/**
	 * Checks run in the order name, phone, terms and stop at the first Left. An empty name, for
	 * example, dims the button without the phone being checked. Only when all three pass does the
	 * button get full opacity.
	 */
	private fun checkFieldsValidation() {
		launch {
			val checkUsername = authInteractor.validateUsername(username)
			if (!checkUsername.isRight) {
				viewState.setSignUpBtnAlpha(0.3f)
				return@launch
			}

			val checkPhoneNumber = authInteractor.validatePhoneNumber(phoneNumber)
			if (!checkPhoneNumber.isRight) {
				viewState.setSignUpBtnAlpha(0.3f)
				return@launch
			}

			val checkTermsOfUse = authInteractor.validateTermsOfUseAcceptance(areTermsOfUseAccepted)
			if (checkTermsOfUse.isRight) {
				viewState.setSignUpBtnAlpha(1f)
			} else {
				viewState.setSignUpBtnAlpha(0.3f)
			}
		}
	}

	fun numberFieldFocusChanged(isFocused: Boolean) {
		if (isFocused) {
			viewState.showPlusSymbol()
		} else {
			viewState.hidePlusSymbol()
		}
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()

		// Sets the initial button alpha from the starting empty values before any input arrives.
		checkFieldsValidation()

		viewState.showToolbar()
		viewState.hideBottomBar()

		viewState.setUpTermsOfUseText()
		viewState.setUpNoticeText()

		viewState.hideProgress()

		viewState.startSmsConsent()
	}

	fun phoneNumberChanged(number: String) {
		phoneNumber = number
		// The old error is cleared on each edit, before the new value is validated.
		viewState.hideNumberError()
		checkFieldsValidation()
	}

	fun setInfo(navigateFurther: Boolean) {
		shouldNavigateFurther = navigateFurther
	}

	fun signInBtnClicked() {
		viewState.openSignIn()
	}

	fun signUpBtnClicked() {
		launch {
			viewState.showProgress()
			val signUpResult = authInteractor.signUp(phoneNumber, username, areTermsOfUseAccepted)
			// Progress is hidden before branching, so it ends on both failure and success.
			viewState.hideProgress()
			when (signUpResult) {
				is Either.Left -> checkFailure(signUpResult.a)
				is Either.Right -> {
					// Logs with no parameters, and only after a Right result.
					analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, null)
					viewState.hideKeyboard()
					if (shouldNavigateFurther) {
						viewState.openVerification(signUpResult.b, username, shouldNavigateFurther)
					} else {
						viewState.openVerificationInclusive(signUpResult.b, username, shouldNavigateFurther)
					}
				}
			}
		}
	}

	fun termsOfUseBtnClicked() {
		viewState.openWebView("https://www.bookstore.example/ua/conditions-of-use/")
	}

	fun termsOfUseFieldAcceptanceStateChanged(accepted: Boolean) {
		areTermsOfUseAccepted = accepted
		checkFieldsValidation()
	}

	fun usernameChanged(name: String) {
		username = name
		viewState.hideNameError()
		checkFieldsValidation()
	}
}
