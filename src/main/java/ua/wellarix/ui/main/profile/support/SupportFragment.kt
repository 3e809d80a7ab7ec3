/*
 * Support screen that forwards question text, email text and send taps to SupportPresenter. The
 * presenter drives the screen back through send-button alpha, a progress swap and back navigation.
 * Field injection fills presenter, and providesPresenter hands that same instance to Moxy.
 */
package ua.wellarix.ui.main.profile.support

import android.view.View
import androidx.core.widget.addTextChangedListener
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentSupportBinding
import ua.wellarix.mobile.base.util.linkify
import ua.wellarix.mobile.domain.util.EMPTY

@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment(R.layout.fragment_support), SupportView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SupportPresenter

    @ProvidePresenter
    fun providesPresenter(): SupportPresenter = presenter

    private val binding by viewBinding(FragmentSupportBinding::bind)

    override fun getFragmentId(): Int = R.id.support

    override fun setUpViews() {
        with(binding) {
            // A null Editable becomes String.EMPTY, so the presenter always receives a non-null
            // string.
            etQuestion.addTextChangedListener { presenter.questionTextChanged(it?.toString() ?: String.EMPTY) }
            etEmail.addTextChangedListener { presenter.emailTextChanged(it?.toString() ?: String.EMPTY) }
            btnSend.setOnClickListener { presenter.sendBtnClicked() }

            tvTitle.linkify()
        }
    }

    override fun setSendBtnAlpha(alpha: Float) {
        binding.btnSend.alpha = alpha
    }

    override fun showProgress() {
        with(binding) {
            // INVISIBLE keeps the button's layout space, so the surrounding layout does not shift
            // while progress shows.
            btnSend.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        with(binding) {
            btnSend.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    override fun navigateBack() {
        // Uses the activity's back handling rather than a navigation call.
        requireActivity().onBackPressed()
    }
}
