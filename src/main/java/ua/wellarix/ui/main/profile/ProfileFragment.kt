/*
 * Shows the user's profile: a name label, a swipe-to-refresh spinner and a list of settings rows,
 * with every tap, refresh and menu press passed to the injected ProfilePresenter. The presenter
 * answers through the ProfileView callbacks below, which either update those widgets or navigate
 * with actions built by ProfileFragmentDirections. A profile saved on the edit screen comes back
 * as a fragment result and goes to the presenter the same way a freshly loaded one would.
 */
package ua.wellarix.ui.main.profile

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentProfileBinding
import ua.wellarix.mobile.base.util.HorizontalDividerItemDecoration
import ua.wellarix.ui.main.profile.adapter.ProfileAdapter
import ua.wellarix.ui.main.profile.entity.UserEntity

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile), ProfileView {

    private val binding by viewBinding(FragmentProfileBinding::bind)

    /**
     * Filled in by Hilt and handed to Moxy through providesPresenter, so Moxy uses this injected
     * instance instead of building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    @ProvidePresenter
    fun providesPresenter(): ProfilePresenter = presenter

    private lateinit var adapter: ProfileAdapter

    override fun getFragmentId(): Int = R.id.profile

    override fun setUpViews() {
        setHasOptionsMenu(true)
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadUserProfile() }
        setUpRecyclerView()
        // The request and bundle keys must match the ones the edit screen sets; if the bundle has
        // no profile under the key, the result is ignored.
        setFragmentResultListener("EDIT_PROFILE_RESULT") { _, bundle ->
            bundle.getParcelable<UserEntity>("EDITED_PROFILE")?.let { presenter.userProfileLoaded(it) }
        }
    }

    private fun setUpRecyclerView() {
        // Each settings row click is passed straight to the presenter, which decides where to go.
        adapter = ProfileAdapter { presenter.settingsItemClicked(it) }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(HorizontalDividerItemDecoration(requireContext(), R.dimen.base_padding, null))
            // The qualified name is needed because a bare adapter inside apply refers to the
            // RecyclerView's own property.
            adapter = this@ProfileFragment.adapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_menu, menu)
        val item = menu.findItem(R.id.edit_item)
        // The span runs from 0 to the full length of the title, so the whole menu title is drawn
        // in the blue color.
        val spannable = SpannableString(item.title).apply {
            this.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_blue)),
                0, this.length, 0
            )
        }
        item.title = spannable
    }

    /**
     * Returns true only for the edit item, so any other item falls through to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.edit_item -> {
            presenter.editBtnClicked()
            true
        }
        else -> false
    }

    override fun showUserName(name: String) {
        binding.tvName.text = name
    }

    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        // Only clears the spinner when it is currently showing.
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun openPromoCodeEditor() {
        // Uses the default argument, so the promo code screen gets shouldNavigateFurther set to
        // false.
        navigate(ProfileFragmentDirections.profileToPromoCode())
    }

    override fun openSupport() {
        navigate(ProfileFragmentDirections.profileToSupport())
    }

    override fun openUserNotifications() {
        navigate(ProfileFragmentDirections.profileToNotificationLister())
    }

    override fun openUserProfileEdit(profile: UserEntity) {
        navigate(ProfileFragmentDirections.profileToEditProfile(profile))
    }

    override fun openUserSubscriptions() {
        navigate(ProfileFragmentDirections.profileToSubscriptionLister())
    }

    override fun openWeb(link: String) {
        navigate(ProfileFragmentDirections.profileToWebView(link))
    }
}
