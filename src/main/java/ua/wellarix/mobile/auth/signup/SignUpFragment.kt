/*
 * Runs the sign-up screen as the passive view of SignUpPresenter. The presenter decides what to
 * show by calling the SignUpView methods here, and this class sends every user action back to the
 * presenter: text edits, number-field focus, the terms checkbox and the two clickable links. Hilt
 * injects the presenter, and Moxy then receives it through providesPresenter, which first passes
 * in the shouldNavigateFurther argument. Screen changes go through navigate with
 * SignUpFragmentDirections actions, and all view access goes through the shared binding.
 */
package ua.wellarix.mobile.auth.signup

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.auth.R
import ua.wellarix.mobile.auth.databinding.FragmentSignUpBinding
import ua.wellarix.mobile.domain.util.EMPTY

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment(R.layout.fragment_sign_up), SignUpView {

    /**
     * Hilt fills this field, and Moxy's binder later writes its own retained instance back into it
     * through bind.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SignUpPresenter

    @Inject
    lateinit var smsRetriever: SmsRetrieverClient

    private val args by navArgs<SignUpFragmentArgs>()
    private val binding by viewBinding(FragmentSignUpBinding::bind)

    /**
     * Reading args here needs the fragment's arguments to hold shouldNavigateFurther, or
     * SignUpFragmentArgs.fromBundle throws.
     */
    @ProvidePresenter
    fun providesPresenter(): SignUpPresenter = presenter.apply { setInfo(args.shouldNavigateFurther) }

    //region <SignUpView>
    override fun getFragmentId(): Int = R.id.signUp

    override fun hideNameError() {
        binding.tilName.error = null
    }

    override fun hideNumberError() {
        binding.tilNumber.error = null
    }

    /**
     * Passing 0 for every side clears all compound drawables, so the plus icon set by
     * showPlusSymbol goes away.
     */
    override fun hidePlusSymbol() {
        binding.etNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun hideProgress() {
        binding.buttonSignUp.isVisible = true
        binding.progressSignUp.isVisible = false
    }

    override fun openSignIn() {
        navigate(SignUpFragmentDirections.signUpToSignIn())
    }

    override fun openVerification(phoneNumber: String, name: String, shouldNavigateFurther: Boolean) {
        navigate(SignUpFragmentDirections.signUpToVerification(shouldNavigateFurther, phoneNumber, name))
    }

    override fun openVerificationInclusive(phoneNumber: String, name: String, shouldNavigateFurther: Boolean) {
        navigate(SignUpFragmentDirections.signUpToVerificationInclusive(shouldNavigateFurther, phoneNumber, name))
    }

    override fun openWebView(link: String) {
        navigate(SignUpFragmentDirections.signUpToWebView(link))
    }

    override fun setSignUpBtnAlpha(alpha: Float) {
        binding.buttonSignUp.alpha = alpha
    }

    override fun setUpNoticeText() {
        // The two strings are joined by one space, so the link text is always at the end of the
        // result.
        val string = SpannableString("${resources.getString(R.string.have_account)} ${resources.getString(R.string.sign_in)}")

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.signInBtnClicked()
            }

            // Replaces the default link look with an underline and color_hemingway.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(requireContext(), R.color.color_hemingway)
            }
        }

        // The span covers the last sign_in.length characters, which are exactly the appended
        // sign_in text. For example, with have_account at 16 chars and sign_in at 7, the length is
        // 24 and the span is 17..24. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
        // the span.
        string.setSpan(clickableSpan,
            string.length - resources.getString(R.string.sign_in).length,
            string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvNotice.text = string
        // Without LinkMovementMethod, touches never reach the span's onClick.
        binding.tvNotice.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setUpTermsOfUseText() {
        val string = SpannableString(
            "${resources.getString(R.string.accept)} ${resources.getString(R.string.terms_of_use)}"
        )

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.termsOfUseBtnClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(requireContext(), R.color.color_hemingway)
            }
        }

        // Same tail-offset rule as the notice text, applied to terms_of_use.
        string.setSpan(clickableSpan,
            string.length - resources.getString(R.string.terms_of_use).length,
            string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.cbTermsOfUse.text = string
        binding.cbTermsOfUse.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setUpViews() {
        // Bottom padding from the system window insets keeps the content above the navigation bar.
        binding.root.applySystemWindowInsetsToPadding(bottom = true)
        // Listeners must be set before the user can type, or early edits never reach the
        // presenter.
        setUpEditTexts()

        binding.buttonSignUp.setOnClickListener(this::onSignUpClicked)
        binding.cbTermsOfUse.setOnCheckedChangeListener(this::onTermsCheckedChanged)
    }

    override fun showNameError(@StringRes error: Int) {
        binding.tilName.error = resources.getString(error)
    }

    override fun showNumberError(@StringRes error: Int) {
        binding.tilNumber.error = resources.getString(error)
    }

    override fun showPlusSymbol() {
        binding.etNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus_symbol, 0, 0, 0)
    }

    /**
     * isInvisible keeps the button's layout space, so the progress indicator takes its place
     * without shifting the layout; hideProgress reverses both.
     */
    override fun showProgress() {
        binding.buttonSignUp.isInvisible = true
        binding.progressSignUp.isVisible = true
    }

    override fun startSmsConsent() {
        // A null sender asks the SMS User Consent API to accept a message from any sender.
        smsRetriever.startSmsUserConsent(null)
    }
    //endregion

    //region <Listeners for click, text, focus and checked changes>
    private fun setUpEditTexts() {
        // A null Editable is mapped to String.EMPTY, so the presenter always gets a non-null
        // value.
        binding.etNumber.doAfterTextChanged { text ->
            presenter.phoneNumberChanged(text?.toString() ?: String.EMPTY)
        }

        binding.etNumber.setOnFocusChangeListener { _, hasFocus ->
            presenter.numberFieldFocusChanged(hasFocus)
        }

        binding.etName.doAfterTextChanged { text ->
            presenter.usernameChanged(text?.toString() ?: String.EMPTY)
        }
    }

    /**
     * The signature matches View.OnClickListener so it can be passed as the method reference in
     * setUpViews.
     */
    private fun onSignUpClicked(view: View) {
        presenter.signUpBtnClicked()
    }

    private fun onTermsCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        presenter.termsOfUseFieldAcceptanceStateChanged(checked)
    }
    //endregion

}
