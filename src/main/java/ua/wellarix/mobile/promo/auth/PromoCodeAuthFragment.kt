/*
 * Screen for entering a promo code during sign-in, acting as a passive view for
 * PromoCodeAuthPresenter. Input flows one way: text changes, the apply and skip buttons and the
 * system back press are forwarded to the presenter, which calls back through the PromoCodeAuthView
 * methods to show errors, progress, the skip button and success text, or to navigate. The
 * presenter is injected, then given the shouldNavigateFurther navigation argument in
 * providesPresenter before it is returned for binding.
 */
package ua.wellarix.mobile.promo.auth

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.SPACE
import ua.wellarix.mobile.promo.R
import ua.wellarix.mobile.promo.databinding.FragmentPromocodeAuthBinding

@AndroidEntryPoint
class PromoCodeAuthFragment :
    Hilt_PromoCodeAuthFragment(R.layout.fragment_promocode_auth), PromoCodeAuthView {
    // Params
    private val binding by viewBinding(FragmentPromocodeAuthBinding::bind)
    private val args: PromoCodeAuthFragmentArgs by navArgs()

    // Presenters
    @Inject
    @InjectPresenter
    lateinit var presenter: PromoCodeAuthPresenter

    @ProvidePresenter
    fun providesPresenter(): PromoCodeAuthPresenter {
        // Called from the presenter binder when the presenter is provided, so the flag is set
        // before the presenter is handed over.
        presenter.setNavigateFurtherInfo(args.shouldNavigateFurther)
        return presenter
    }

    // Back press
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            // While this callback is enabled, system back behaves exactly like tapping Skip.
            override fun handleOnBackPressed() {
                presenter.skipBtnClicked()
            }
        }

    //
    // Public api
    //
    override fun hidePromoCodeError() {
        binding.tilPromo.error = null
    }

    override fun showPromoCodeError(@StringRes error: Int) {
        binding.tilPromo.error = resources.getString(error)
    }

    override fun setSignUpBtnAlpha(alpha: Float) {
        binding.btnApply.alpha = alpha
    }

    override fun showKeyboard() {
        showKeyboard(binding.etPromo)
    }

    override fun showPromoCodeAppliedMessage(libraryName: String) {
        // With libraryName "X" the text is the promo code string, a space, the applied string, a
        // period, a space, the premium subscription string, a space, X and an exclamation mark.
        showSuccessMessage(
            resources.getString(R.string.promo_code) +
                    String.SPACE +
                    resources.getString(R.string.applied) +
                    "." +
                    String.SPACE +
                    resources.getString(R.string.premium_subscription_available) +
                    String.SPACE +
                    libraryName +
                    "!",
            null
        )
    }

    override fun showSkipBtn() {
        binding.btnSkip.visibility = View.VISIBLE
    }

    override fun hideSkipBtn() {
        binding.btnSkip.visibility = View.GONE
    }

    override fun openAuthInclusive() {
        navigate(PromoCodeAuthFragmentDirections.toAuth())
    }

    override fun navigateBack() {
        // Disabled first so the back press below reaches the next handler instead of re-entering
        // handleOnBackPressed and calling skipBtnClicked again.
        onBackPressedCallback.isEnabled = false
        requireActivity().onBackPressed()
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the progress bar shows.
        binding.btnApply.visibility = View.INVISIBLE
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
        binding.btnApply.visibility = View.VISIBLE
    }

    //
    // Initializing
    //
    override fun getFragmentId(): Int = R.id.promoCodeAuth

    override fun setUpViews() {
        setUpBackButtonPressedListener()

        binding.btnSkip.setPaintFlags(binding.btnSkip.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

        binding.etPromo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // A null editable is passed on as the empty string, so the presenter always
                // receives non-null text.
                presenter.promoCodeTextChanged(editable?.toString() ?: String.EMPTY)
            }
        })

        binding.btnSkip.setOnClickListener { presenter.skipBtnClicked() }
        binding.btnApply.setOnClickListener { presenter.applyBtnClicked() }
    }

    private fun setUpBackButtonPressedListener() {
        // Tied to viewLifecycleOwner, the callback is removed when the view is destroyed, so this
        // must run only while a view exists.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onBackPressedCallback)
    }
}
