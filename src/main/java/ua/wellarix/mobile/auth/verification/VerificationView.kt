/*
 * Declares what the verification screen's presenter can ask of its view: showing a phone number, a
 * resend countdown, six input fields with focus control, error text, broadcast registration and a
 * permission request that carries an Intent. The annotation on each call decides whether a view
 * that attaches later gets that call replayed.
 */
package ua.wellarix.mobile.auth.verification

import android.content.Intent
import androidx.annotation.StringRes
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView

interface VerificationView : BaseMvpView {

    /* --------- Common-------- */

    @Skip
    fun showKeyboard()

    @Skip
    fun navigateBack()

    /* --------- Verification-------- */

    @AddToEndSingle
    fun showCurrentPhoneNumber(number: String)
    /**
     * AddToEndSingle calls keep only the latest of each kind, and it is replayed when a view
     * attaches.
     */
    @AddToEndSingle
    fun setResendUnavailableButtonText(seconds: String)
    @AddToEndSingle
    fun setResendAvailableButtonText()
    @AddToEndSingle
    fun setResendButtonAlpha(alpha: Float)
    @AddToEndSingle
    fun setSignInBtnAlpha(alpha: Float)
    /**
     * Skip calls reach only the views attached at the time of the call.
     */
    @Skip
    fun insertFirstFieldValue(value: String)
    @Skip
    fun insertSecondFieldValue(value: String)
    @Skip
    fun insertThirdFieldValue(value: String)
    @Skip
    fun insertFourthFieldValue(value: String)
    @Skip
    fun insertFifthFieldValue(value: String)
    @Skip
    fun insertSixthFieldValue(value: String)
    @Skip
    fun requestFocusOnFirstField()
    @Skip
    fun requestFocusOnSecondField()
    @Skip
    fun requestFocusOnThirdField()
    @Skip
    fun requestFocusOnFourthField()
    @Skip
    fun requestFocusOnFifthField()
    @Skip
    fun requestFocusOnSixthField()
    @AddToEndSingle
    fun hideVerificationError()
    @AddToEndSingle
    fun showVerificationError(@StringRes error: Int)
    @Skip
    fun registerBroadcasts()
    @Skip
    fun unregisterBroadcasts()
    @Skip
    fun askSMSReadPermission(intent: Intent)

}
