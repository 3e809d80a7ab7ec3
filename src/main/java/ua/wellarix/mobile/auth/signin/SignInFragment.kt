/*
 * Shows the phone-number sign-in screen and passes every user action to SignInPresenter. The
 * presenter answers through the SignInView methods here to toggle the number error, the plus icon,
 * button alpha and progress, and to navigate onward. The injected presenter is handed to Moxy by
 * providesPresenter only after it receives the shouldNavigateFurther flag from the navigation
 * arguments. setUpViews wires up the number field and the sign-in button, and each navigation
 * method forwards the flag to the next destination.
 */
package ua.wellarix.mobile.auth.signin

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.auth.R
import ua.wellarix.mobile.auth.databinding.FragmentSignInBinding
import ua.wellarix.mobile.domain.util.EMPTY

@AndroidEntryPoint
class SignInFragment :
    Hilt_SignInFragment(R.layout.fragment_sign_in), SignInView {

    private val binding by viewBinding(FragmentSignInBinding::bind)

    private val args: SignInFragmentArgs by navArgs()

    @Inject
    lateinit var smsRetriever: SmsRetrieverClient

    @Inject
    @InjectPresenter
    lateinit var presenter: SignInPresenter

    /**
     * Moxy calls this through the presenters binder's providePresenter. It reads the injected
     * presenter field, so injection must already have happened, because reading a lateinit before
     * assignment throws.
     */
    @ProvidePresenter
    fun providesPresenter(): SignInPresenter {
        presenter.setInfo(args.shouldNavigateFurther)
        return presenter
    }

    override fun getFragmentId() = R.id.signIn

    override fun setUpViews() {
        with(binding) {
            root.applySystemWindowInsetsToPadding(bottom = true)
            setUpEditTexts()
            buttonSignIn.setOnClickListener(::onSignInClicked)
        }
    }

    private fun setUpEditTexts() {
        binding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reports the whole text after every edit. A null Editable is sent as String.EMPTY, so
            // the presenter always receives a non-null string.
            override fun afterTextChanged(s: Editable?) {
                presenter.phoneNumberChanged(s?.toString() ?: String.EMPTY)
            }
        })
        binding.etNumber.setOnFocusChangeListener(::onNumberFocusChanged)
    }

    override fun setUpNoticeText() {
        val textToClick = getString(R.string.register)
        // The clickable word is appended last, after a space, so its range can be computed from
        // the end of the combined string.
        val noticeText = SpannableString("${getString(R.string.no_account)} $textToClick")
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.registerBtnClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(requireContext(), R.color.color_hemingway)
            }
        }
        // The span covers the final textToClick.length characters. For example, a 20-character
        // text ending in an 8-character word gets a span from 12 to 20.
        noticeText.setSpan(
            clickable,
            noticeText.length - textToClick.length,
            noticeText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvNotice.text = noticeText
        // Without LinkMovementMethod, the TextView does not route taps to the ClickableSpan, so
        // registerBtnClicked would never fire.
        binding.tvNotice.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showNumberError(@StringRes error: Int) {
        // Resolves the presenter's string resource id to text. hideNumberError clears the same
        // field by setting it to null.
        binding.tilNumber.error = resources.getString(error)
    }

    override fun hideNumberError() {
        binding.tilNumber.error = null
    }

    override fun showPlusSymbol() {
        // Puts the plus icon in the left drawable slot. hidePlusSymbol clears all four slots by
        // passing 0.
        binding.etNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus_symbol, 0, 0, 0)
    }

    override fun hidePlusSymbol() {
        binding.etNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun setSignInBtnAlpha(alpha: Float) {
        binding.buttonSignIn.alpha = alpha
    }

    override fun showProgress() {
        with(binding) {
            // INVISIBLE keeps the button's space in the layout while the progress indicator is
            // shown. hideProgress removes the indicator with GONE.
            buttonSignIn.visibility = View.INVISIBLE
            progressSignIn.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        with(binding) {
            buttonSignIn.visibility = View.VISIBLE
            progressSignIn.visibility = View.GONE
        }
    }

    override fun showDestinationBackButton() {
        showDestinationBackButton(getFragmentId())
    }

    override fun hideDestinationBackButton() {
        hideDestinationBackButton(getFragmentId())
    }

    override fun openSignUp(shouldNavigateFurther: Boolean) {
        // Forwards the current shouldNavigateFurther value as the sign-up destination's argument.
        SignInFragmentDirections.signInToSignUp(shouldNavigateFurther).let(::navigate)
    }

    override fun openVerification(phoneNumber: String, shouldNavigateFurther: Boolean) {
        SignInFragmentDirections
            .signInToVerification(shouldNavigateFurther, phoneNumber = phoneNumber)
            .let(::navigate)
    }

    override fun openVerificationInclusive(phoneNumber: String, shouldNavigateFurther: Boolean) {
        SignInFragmentDirections
            .signInToVerificationInclusive(shouldNavigateFurther, phoneNumber = phoneNumber)
            .let(::navigate)
    }

    override fun startSmsConsent() {
        // Passes null as the sender number, so an SMS from any sender can trigger the consent
        // prompt.
        smsRetriever.startSmsUserConsent(null)
    }

    /**
     * The view parameter is unused. It is there so the method matches the focus-change listener
     * signature for the method reference.
     */
    private fun onNumberFocusChanged(view: View, hasFocus: Boolean) {
        presenter.numberFieldFocusChanged(hasFocus)
    }

    private fun onSignInClicked(view: View) {
        presenter.signInBtnClicked()
    }
}
