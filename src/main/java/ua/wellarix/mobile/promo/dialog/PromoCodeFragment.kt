/*
 * Runs the promo code dialog as a passive view: edit-text changes and Cancel/OK taps go to the
 * injected presenter, which calls back through PromoCodeView to show the keyboard, toggle
 * progress, report success or navigate. Navigation arguments reach the presenter only through
 * providesPresenter, which copies them onto the injected instance before returning it.
 */
package ua.wellarix.mobile.promo.dialog

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.SPACE
import ua.wellarix.mobile.promo.R
import ua.wellarix.mobile.promo.databinding.FragmentPromocodeBinding

@AndroidEntryPoint
class PromoCodeFragment : Hilt_PromoCodeFragment(R.layout.fragment_promocode), PromoCodeView {

    override fun getFragmentId() = R.id.promoCode

    @Inject @InjectPresenter lateinit var presenter: PromoCodePresenter

    private val args by navArgs<PromoCodeFragmentArgs>()

    /**
     * The binding is built from requireView(), so it may be read only while the fragment has a
     * view, from setUpViews onward.
     */
    private val binding by viewBinding { fragment: PromoCodeFragment -> FragmentPromocodeBinding.bind(fragment.requireView()) }

    override fun setUpViews() = with(binding) {
        etPromo.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged forwards text; a null Editable is sent as String.EMPTY, so the
            // presenter always receives a non-null string.
            override fun afterTextChanged(s: Editable?) = presenter.promoCodeTextChanged(s?.toString() ?: String.EMPTY)
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        tvCancel.setOnClickListener { presenter.cancelBtnClicked() }
        tvOk.setOnClickListener { presenter.applyBtnClicked() }
    }

    override fun showKeyboard() {
        showKeyboard(binding.etPromo)
    }

    override fun showProgress() = with(binding) {
        progressBar.isVisible = true
        // isInvisible keeps the OK button's layout space, so the dialog keeps its size while the
        // progress bar stands in for it.
        tvOk.isInvisible = true
    }

    override fun hideProgress() = with(binding) {
        progressBar.isVisible = false
        // Must be called after showProgress to bring back the OK button that showProgress hid.
        tvOk.isVisible = true
    }

    override fun openAuthInclusive() = navigate(PromoCodeFragmentDirections.toAuth())

    override fun showPromoCodeAppliedMessage(libraryName: String) {
        // Joins three string resources and the library name with String.SPACE into the form
        // "<promo_code> <applied>. <premium_subscription_available> <libraryName>!".
        val fullMessage = ("${resources.getString(R.string.promo_code)}${String.SPACE}" +
                "${resources.getString(R.string.applied)}.${String.SPACE}${resources.getString(R.string.premium_subscription_available)}${String.SPACE}$libraryName!")
        showSuccessMessage(fullMessage, null)
    }

    /**
     * The given id is passed on as the pager action's library_type argument.
     */
    override fun openLibrary(libraryId: String) = navigate(PromoCodeFragmentDirections.promoCodeToLibraryPager(libraryId))

    @ProvidePresenter
    fun providesPresenter() = presenter.apply {
        // The presenter gets its library settings here, from the navigation arguments, before it
        // is returned for use.
        setLibraryInfo(args.shouldOpenLibrary, args.libraryType)
    }
}
