/*
 * Acts as the Moxy view of a screen where the user enters an SMS code of six single fields. After
 * any field changes, the whole code is rebuilt from all six fields and sent to the presenter, then
 * the presenter is asked about focus for that field. The presenter answers through the insert and
 * focus callbacks. For automatic reading, the presenter registers the receiver, and each consent
 * intent the receiver gets is handed to the presenter. The presenter asks the fragment to launch
 * that intent, and the code from the result goes back to the presenter. The launcher must be
 * registered in setUpViews before any launch is requested.
 */
package ua.wellarix.mobile.auth.verification

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.auth.R
import ua.wellarix.mobile.auth.databinding.FragmentVerificationBinding
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.SPACE

@AndroidEntryPoint
class VerificationFragment: Hilt_VerificationFragment(R.layout.fragment_verification), VerificationView {

    @Inject
    @InjectPresenter
    lateinit var presenter: VerificationPresenter

    private val args by navArgs<VerificationFragmentArgs>()

    private val binding by viewBinding(FragmentVerificationBinding::bind)

    /**
     * A single instance lives as long as the fragment, so unregisterBroadcasts removes the same
     * receiver that registerBroadcasts added.
     */
    private val smsBroadcastReceiver = SMSBroadcastReceiver { intent ->
        presenter.smsIntentReceived(intent)
    }

    /**
     * Assigned only in setUpResultRegistrations, so askSMSReadPermission before setUpViews would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var smsCodeRegistration: ActivityResultLauncher<Intent>

    @ProvidePresenter
    fun providesPresenter(): VerificationPresenter {
        // The navigation arguments are handed over before Moxy gets the presenter, so the phone
        // number, name and flag are set before its first callbacks.
        presenter.setInfo(args.phoneNumber, args.name, args.shouldNavigateFurther)
        return presenter
    }

    override fun getFragmentId(): Int = R.id.verification

    override fun setUpViews() {
        binding.root.applySystemWindowInsetsToPadding(bottom = true)

        setUpResultRegistrations()
        setUpEditTexts()

        binding.buttonSignIn.setOnClickListener { presenter.signInBtnClicked() }
        binding.tvResend.setOnClickListener { presenter.resendBtnClicked() }
    }

    override fun navigateBack() {
        requireActivity().onBackPressed()
    }

    override fun registerBroadcasts() {
        // The broadcast permission limits delivery to senders holding the SMS Retriever
        // permission, and the null handler means onReceive runs on the main thread.
        requireContext().registerReceiver(
            smsBroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    override fun unregisterBroadcasts() {
        // Any exception is absorbed, for example when the receiver was never registered or is
        // already removed, so repeated calls do not crash.
        runCatching { requireContext().unregisterReceiver(smsBroadcastReceiver) }
    }

    override fun askSMSReadPermission(intent: Intent) {
        smsCodeRegistration.launch(intent)
    }

    /**
     * Fields are joined first to sixth, and empty ones add nothing, so "1", "2" and four empty
     * fields give "12".
     */
    private fun getVerificationCodeFromFields() = buildString {
        append(binding.etFirstField.text)
        append(binding.etSecondField.text)
        append(binding.etThirdField.text)
        append(binding.etFourthField.text)
        append(binding.etFifthField.text)
        append(binding.etSixthField.text)
    }

    private fun setUpEditTexts() {
        // Each field's watcher follows the same order: the complete code is submitted first, then
        // the presenter decides focus from this field's own text.
        binding.etFirstField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                submitVerificationCode()
                presenter.checkFirstFocusField(binding.etFirstField.text.toString())
            }
        })

        binding.etSecondField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                submitVerificationCode()
                presenter.checkSecondFocusField(binding.etSecondField.text.toString())
            }
        })

        binding.etThirdField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                submitVerificationCode()
                presenter.checkThirdFocusField(binding.etThirdField.text.toString())
            }
        })

        binding.etFourthField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                submitVerificationCode()
                presenter.checkFourthFocusField(binding.etFourthField.text.toString())
            }
        })

        binding.etFifthField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                submitVerificationCode()
                presenter.checkFifthFocusField(binding.etFifthField.text.toString())
            }
        })

        binding.etSixthField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                submitVerificationCode()
                presenter.checkSixthFocusField(binding.etSixthField.text.toString())
            }
        })
    }

    private fun setUpResultRegistrations() {
        // AndroidX requires this registration before the fragment is started. A null result, such
        // as a cancelled consent screen, reaches the presenter as an empty string.
        smsCodeRegistration = registerForActivityResult(SMSCodeContract()) { code ->
            presenter.smsMessageRetrieved(code ?: String.EMPTY)
        }
    }

    /**
     * Runs on every text change in any field, so the presenter sees partial codes as well as the
     * full six characters.
     */
    private fun submitVerificationCode() =
        presenter.verificationCodeChanged(getVerificationCodeFromFields())

    //presenter callbacks

    override fun showCurrentPhoneNumber(number: String) {
        // Produces the sent_sms_to label, one space, then the number.
        binding.tvSubtitle.text = String.format("%s %s", resources.getString(R.string.sent_sms_to), number)
    }

    override fun showKeyboard() {
        showKeyboard(binding.etFirstField)
    }

    /**
     * setText also fires this field's TextWatcher, so inserting a value re-submits the code and
     * re-runs the focus check. setSelection puts the cursor after the inserted text.
     */
    override fun insertFirstFieldValue(value: String) {
        binding.etFirstField.run {
            setText(value)
            setSelection(value.length)
        }
    }

    override fun insertSecondFieldValue(value: String) {
        binding.etSecondField.run {
            setText(value)
            setSelection(value.length)
        }
    }

    override fun insertThirdFieldValue(value: String) {
        binding.etThirdField.run {
            setText(value)
            setSelection(value.length)
        }
    }

    override fun insertFourthFieldValue(value: String) {
        binding.etFourthField.run {
            setText(value)
            setSelection(value.length)
        }
    }

    override fun insertFifthFieldValue(value: String) {
        binding.etFifthField.run {
            setText(value)
            setSelection(value.length)
        }
    }

    override fun insertSixthFieldValue(value: String) {
        binding.etSixthField.run {
            setText(value)
            setSelection(value.length)
        }
    }

    override fun requestFocusOnFirstField() {
        binding.etFirstField.requestFocus()
    }

    override fun requestFocusOnSecondField() {
        binding.etSecondField.requestFocus()
    }

    override fun requestFocusOnThirdField() {
        binding.etThirdField.requestFocus()
    }

    override fun requestFocusOnFourthField() {
        binding.etFourthField.requestFocus()
    }

    override fun requestFocusOnFifthField() {
        binding.etFifthField.requestFocus()
    }

    override fun requestFocusOnSixthField() {
        binding.etSixthField.requestFocus()
    }

    override fun showProgress() {
        // isInvisible keeps the button's space in the layout, so the progress indicator takes its
        // place without shifting other views.
        binding.buttonSignIn.run { isInvisible = true }
        binding.progressSignIn.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // Brings back the button hidden by showProgress and removes the progress indicator from
        // the layout.
        binding.buttonSignIn.run { isVisible = true }
        binding.progressSignIn.visibility = View.GONE
    }

    override fun setSignInBtnAlpha(alpha: Float) {
        binding.buttonSignIn.alpha = alpha
    }

    /**
     * error is a string resource id, resolved here before it is shown.
     */
    override fun showVerificationError(error: Int) {
        binding.tvError.run {
            text = resources.getString(error)
            isVisible = true
        }
    }

    override fun hideVerificationError() {
        // isGone removes the message from the layout instead of leaving an empty gap.
        binding.tvError.isGone = true
    }

    override fun setResendButtonAlpha(alpha: Float) {
        binding.tvResend.alpha = alpha
    }

    override fun setResendAvailableButtonText() {
        binding.tvResend.text = resources.getString(R.string.resend)
    }

    @SuppressLint("SetTextI18n")
    override fun setResendUnavailableButtonText(seconds: String) {
        // Built as label, space, seconds, space, unit, so seconds "30" gives the
        // resending_available_after text, then " 30 ", then the seconds text.
        binding.tvResend.text = resources.getString(R.string.resending_available_after) +
                String.SPACE + seconds + String.SPACE + resources.getString(R.string.seconds)
    }

}
