/*
 * Lets the user edit a profile name through a Moxy presenter. The profile from the navigation
 * arguments seeds the presenter, and name edits and save taps are forwarded to it. The presenter
 * drives error text, button alpha, progress, keyboard and navigation back through the view
 * methods. A saved profile goes back to the caller as a fragment result.
 */
package ua.wellarix.ui.main.profile.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentEditProfileBinding
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.ui.main.profile.entity.UserEntity

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment(R.layout.fragment_edit_profile),
    EditProfileView {

    /**
     * A caller listening on EDIT_PROFILE_REQUEST_KEY reads the edited UserEntity from the result
     * bundle under EDITED_PROFILE_KEY.
     */
    companion object {
        const val EDIT_PROFILE_REQUEST_KEY = "EDIT_PROFILE_RESULT"
        const val EDITED_PROFILE_KEY = "EDITED_PROFILE"
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: EditProfilePresenter

    /**
     * Moxy calls this to obtain the Hilt-injected presenter. Reading args here throws if the
     * fragment was opened without a profile argument.
     */
    @ProvidePresenter
    fun providesPresenter(): EditProfilePresenter = presenter.apply {
        setUserProfile(args.profile)
    }

    private val binding: FragmentEditProfileBinding by viewBinding(FragmentEditProfileBinding::bind)
    private val args: EditProfileFragmentArgs by navArgs()

    override fun setUpViews() {
        setUpEditTexts()
        binding.buttonSave.setOnClickListener {
            presenter.saveBtnClicked()
        }
    }

    private fun setUpEditTexts() {
        binding.etName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }
            // This fires for programmatic changes too, so the text set by setCurrentName also
            // reaches the presenter. A null Editable is reported as an empty string.
            override fun afterTextChanged(s: Editable?) { presenter.usernameChanged(s?.toString() ?: String.EMPTY) }
        })
    }

    override fun setCurrentName(name: String) { binding.etName.setText(name) }
    override fun navigateBack() { requireActivity().onBackPressed() }
    override fun hideNameError() { binding.tilName.error = null }
    override fun hideProgress() {
        binding.buttonSave.visibility = View.VISIBLE
        binding.progressSave.visibility = View.GONE
    }

    override fun showKeyboard() { showKeyboard(binding.etName) }
    override fun setSaveBtnAlpha(alpha: Float) { binding.buttonSave.alpha = alpha }
    /**
     * error is a string resource id, resolved to text here.
     */
    override fun showNameError(error: Int) { binding.tilName.error = getString(error) }
    override fun showProgress() {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the progress shows.
        binding.buttonSave.visibility = View.INVISIBLE
        binding.progressSave.visibility = View.VISIBLE
    }

    override fun setProfileEditedResult(profile: UserEntity) {
        setFragmentResult(EDIT_PROFILE_REQUEST_KEY, bundleOf(EDITED_PROFILE_KEY to profile))
    }

    override fun getFragmentId() = R.id.editProfile
}
