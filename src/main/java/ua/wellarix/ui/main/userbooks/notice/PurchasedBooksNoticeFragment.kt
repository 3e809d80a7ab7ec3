/*
 * Shows a notice for purchased books with an OK button and a cancel button that can be hidden. The
 * presenter sets the button texts through the view interface, and taps on either button go back to
 * the presenter. The presenter is injected by Hilt and then handed to Moxy through the provider
 * method, so the view state drives this same instance.
 */
package ua.wellarix.ui.main.userbooks.notice

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentPurchasedBooksNoticeBinding

@AndroidEntryPoint
class PurchasedBooksNoticeFragment :
    Hilt_PurchasedBooksNoticeFragment(R.layout.fragment_purchased_books_notice), PurchasedBooksNoticeView {

    private val binding by viewBinding(FragmentPurchasedBooksNoticeBinding::bind)

    @Inject
    @InjectPresenter
    lateinit var presenter: PurchasedBooksNoticePresenter

    override fun getFragmentId(): Int = R.id.purchasedBooksNotice

    override fun setUpViews() {
        binding.tvCancel.setOnClickListener { onCancelClicked() }
        binding.tvOk.setOnClickListener { onOkClicked() }
    }

    override fun hideCancelBtnText() {
        binding.tvCancel.isVisible = false
    }

    /**
     * This also makes the cancel button visible again, which undoes hideCancelBtnText, so the
     * presenter can bring the button back after hiding it on first attach.
     */
    override fun setCancelBtnText(@StringRes text: Int) {
        binding.tvCancel.text = resources.getString(text)
        binding.tvCancel.isVisible = true
    }

    override fun setOkBtnText(@StringRes text: Int) {
        binding.tvOk.text = resources.getString(text)
    }

    /**
     * Moxy builds the presenter through this method, so it uses the Hilt-injected field instead of
     * making its own instance.
     */
    @ProvidePresenter
    fun providesPresenter() = presenter

    private fun onCancelClicked() {
        presenter.cancelBtnClicked()
    }

    private fun onOkClicked() {
        presenter.okBtnClicked()
    }
}
