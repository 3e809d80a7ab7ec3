/*
 * Drives a six-field SMS verification screen: focus moves between digit fields as they fill or
 * empty, the full code is kept as reported by the view, and sign-in runs when the sixth field
 * completes the code or the button is pressed. setInfo should be called before the first attach so
 * onFirstViewAttach shows the right number, and the same number is used for resend and
 * verification. A main-thread Handler counts the one-minute resend wait down each second, and
 * resending is accepted only once the counter is negative. Interactor failures become error string
 * resources on the view.
 */
package ua.wellarix.mobile.auth.verification

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.auth.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.MessageResendingNotAvailableError
import ua.wellarix.mobile.domain.exception.auth.TokenEmptyError
import ua.wellarix.mobile.domain.exception.auth.TokenVerificationExpiredError
import ua.wellarix.mobile.domain.exception.auth.WrongVerificationTokenError
import ua.wellarix.mobile.domain.interactor.AuthInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either

@InjectViewState
class VerificationPresenter @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val analytics: FirebaseAnalytics
) : BaseMvpPresenter<VerificationView>() {

    /**
     * Whole code as last passed to verificationCodeChanged, used for validation and sign-in
     * instead of the single field values.
     */
    private var verificationCode: String = String.EMPTY
    private var currentPhoneNumber: String = String.EMPTY
    private var userName: String = String.EMPTY
    /**
     * Chooses after a successful sign-in between openMain and navigateBack.
     */
    private var shouldNavigateFurther: Boolean = true
    /**
     * Starts at 60; values from 60 down to 0 mean waiting, and any negative value means resend is
     * available.
     */
    private var resendTimerSecondsValue: Long = TimeUnit.MINUTES.toSeconds(1)
    /**
     * Bound to the main looper so timer ticks update the view on the UI thread.
     */
    private val timerHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Runs on every attach, so broadcast registration is paired with unregisterBroadcasts in
     * detachView.
     */
    override fun attachView(view: VerificationView?) {
        super.attachView(view)
        viewState.showKeyboard()
        viewState.registerBroadcasts()
    }

    fun checkFifthFocusField(fifthFieldValue: String) {
        if (fifthFieldValue.isNotEmpty()) {
            viewState.requestFocusOnSixthField()
        } else {
            viewState.requestFocusOnFourthField()
        }
    }

    fun checkFirstFocusField(firstFieldValue: String) {
        if (firstFieldValue.isNotEmpty()) {
            viewState.requestFocusOnSecondField()
        }
    }

    fun checkFourthFocusField(fourthFieldValue: String) {
        if (fourthFieldValue.isNotEmpty()) {
            viewState.requestFocusOnFifthField()
        } else {
            viewState.requestFocusOnThirdField()
        }
    }

    fun checkSecondFocusField(secondFieldValue: String) {
        if (secondFieldValue.isNotEmpty()) {
            viewState.requestFocusOnThirdField()
        } else {
            viewState.requestFocusOnFirstField()
        }
    }

    /**
     * Auto-submit checks the stored code length, not this field, so sign-in starts only once
     * verificationCode already holds all six characters.
     */
    fun checkSixthFocusField(sixthFieldValue: String) {
        if (sixthFieldValue.isEmpty()) {
            viewState.requestFocusOnFifthField()
        } else {
            if (verificationCode.length == VERIFICATION_CODE_LENGTH) {
                launch {
                    signIn()
                }
            }
        }
    }

    fun checkThirdFocusField(thirdFieldValue: String) {
        if (thirdFieldValue.isNotEmpty()) {
            viewState.requestFocusOnFourthField()
        } else {
            viewState.requestFocusOnSecondField()
        }
    }

    override fun detachView(view: VerificationView?) {
        viewState.unregisterBroadcasts()
        super.detachView(view)
    }

    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With the code still empty, this sets the initial sign-in button alpha from
        // validateToken.
        checkFieldsValidation()
        startTimer()
        viewState.hideBottomBar()
        viewState.showToolbar()
        viewState.hideProgress()
        viewState.hideVerificationError()
        viewState.showCurrentPhoneNumber(currentPhoneNumber)
    }

    fun resendBtnClicked() {
        // Clicks while the countdown is still zero or above are ignored.
        if (resendTimerSecondsValue < 0) {
            viewState.hideVerificationError()
            // Reset before startTimer so the display switches back to the waiting state at once.
            resendTimerSecondsValue = TimeUnit.MINUTES.toSeconds(1)
            startTimer()
            launch {
                // Success needs no action here; only a failure is shown, through checkFailure.
                when (val result = authInteractor.signIn(phoneNumber = currentPhoneNumber)) {
                    is Either.Left -> checkFailure(result.a)
                    is Either.Right -> Unit
                }
            }
        }
    }

    fun setInfo(number: String, name: String?, navigateFurther: Boolean) {
        currentPhoneNumber = number
        // A null name is stored as the empty string before being passed to verifyToken.
        userName = name ?: String.EMPTY
        shouldNavigateFurther = navigateFurther
    }

    fun signInBtnClicked() {
        launch {
            signIn()
        }
    }

    fun smsIntentReceived(intent: Intent) {
        viewState.hideKeyboard()
        viewState.askSMSReadPermission(intent)
    }

    /**
     * Takes the last six characters of a message containing "Wellarix" as the code. For "...
     * Wellarix 123456", the six fields receive '1' to '6'.
     */
    fun smsMessageRetrieved(message: String) {
        if (message.contains("Wellarix") && message.length >= VERIFICATION_CODE_LENGTH) {
            val code = message.substring(message.length - VERIFICATION_CODE_LENGTH, message.length)
            // getOrNull always finds a character here, because code is exactly six characters
            // long.
            viewState.insertFirstFieldValue(value = code.getOrNull(0)?.toString() ?: String.EMPTY)
            viewState.insertSecondFieldValue(value = code.getOrNull(1)?.toString() ?: String.EMPTY)
            viewState.insertThirdFieldValue(value = code.getOrNull(2)?.toString() ?: String.EMPTY)
            viewState.insertFourthFieldValue(value = code.getOrNull(3)?.toString() ?: String.EMPTY)
            viewState.insertFifthFieldValue(value = code.getOrNull(4)?.toString() ?: String.EMPTY)
            viewState.insertSixthFieldValue(value = code.getOrNull(5)?.toString() ?: String.EMPTY)
        }
    }

    fun verificationCodeChanged(code: String) {
        verificationCode = code
        viewState.hideVerificationError()
        checkFieldsValidation()
    }

    private fun calculateCurrentTimerValue(time: Long) {
        if (time >= 0) {
            // Only the remainder of 60 is shown, so 45 shows "45" but 60 shows "00".
            val seconds = time % 60
            // The dimmed alpha marks resend as unavailable while the count is zero or above.
            viewState.setResendButtonAlpha(0.3f)
            viewState.setResendUnavailableButtonText(seconds = String.format(Locale.getDefault(), "%02d", seconds))
        } else {
            viewState.setResendButtonAlpha(1f)
            viewState.setResendAvailableButtonText()
        }
    }

    /**
     * Four known failure types get their own message; any other failure shows the generic error.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is WrongVerificationTokenError -> {
                viewState.showVerificationError(R.string.wrong_verification_code_error)
            }
            is TokenVerificationExpiredError -> {
                viewState.showVerificationError(R.string.verification_code_expired_error)
            }
            is TokenEmptyError -> {
                viewState.showVerificationError(R.string.verification_code_empty_error)
            }
            is MessageResendingNotAvailableError -> {
                viewState.showVerificationError(R.string.message_resending_not_available_error)
            }
            else -> viewState.showVerificationError(R.string.something_went_wrong_error)
        }
    }

    private fun checkFieldsValidation() {
        launch {
            // Only the button alpha depends on this check; signInBtnClicked still calls signIn
            // when validation fails.
            if (authInteractor.validateToken(verificationCode).isRight) {
                viewState.setSignInBtnAlpha(1f)
            } else {
                viewState.setSignInBtnAlpha(0.3f)
            }
        }
    }

    private suspend fun signIn() {
        // Progress is hidden again only on failure; on success the view navigates away instead.
        viewState.showProgress()
        when (val result = authInteractor.verifyToken(
            phoneNumber = currentPhoneNumber,
            token = verificationCode,
            name = userName
        )) {
            is Either.Left -> {
                viewState.hideProgress()
                checkFailure(result.a)
            }
            is Either.Right -> {
                // Logs a "login" event with no parameters before navigating.
                analytics.logEvent("login", null)
                viewState.hideKeyboard()
                if (shouldNavigateFurther) {
                    viewState.openMain()
                } else {
                    viewState.navigateBack()
                }
            }
        }
    }

    /**
     * Each tick decrements the counter, then schedules the next tick one second later.
     */
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            timerValueDecreased()
            timerHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
        }
    }

    private fun startTimer() {
        // Clearing queued ticks first prevents two pending runnables from decrementing twice per
        // second.
        stopTimer()
        // Shows the current value at once rather than waiting a second for the first tick.
        calculateCurrentTimerValue(resendTimerSecondsValue)
        if (resendTimerSecondsValue >= 0) {
            timerHandler.postDelayed(timerRunnable, TimeUnit.SECONDS.toMillis(1))
        }
    }

    private fun stopTimer() {
        timerHandler.removeCallbacks(timerRunnable)
        // Passing null removes every callback and message posted to this handler, not only
        // timerRunnable.
        timerHandler.removeCallbacksAndMessages(null)
    }

    private fun timerValueDecreased() {
        // From 0 the counter becomes -1, which switches the button to the available text and full
        // alpha.
        resendTimerSecondsValue--
        calculateCurrentTimerValue(resendTimerSecondsValue)
        if (resendTimerSecondsValue < 0) {
            stopTimer()
        }
    }

    private companion object {
        @Deprecated("Move into configuration as dependency")
        private const val VERIFICATION_CODE_LENGTH = 6
    }
}
