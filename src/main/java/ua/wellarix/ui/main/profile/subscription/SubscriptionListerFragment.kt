/*
 * Shows the user's subscriptions in a list and passes pull-to-refresh, item taps, the sign-in
 * snackbar action and purchase results to a Moxy presenter. The presenter calls back into the view
 * methods here to toggle the refresh spinner, fill the adapter, warn guests and navigate. Hilt
 * injects the presenter, and providesPresenter gives that same instance to Moxy. setUpViews must
 * run before setSubscriptions, because the adapter is a lateinit field; reading it before
 * setUpRecyclerView assigns it throws UninitializedPropertyAccessException.
 */
package ua.wellarix.ui.main.profile.subscription

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentSubscriptionListerBinding
import ua.wellarix.mobile.domain.enums.LibraryPaymentType
import ua.wellarix.ui.main.profile.adapter.SubscriptionAdapter
import ua.wellarix.ui.main.profile.adapter.SubscriptionItemDecoration
import ua.wellarix.ui.main.profile.entity.UserSubscriptionEntity

@AndroidEntryPoint
class SubscriptionListerFragment :
    Hilt_SubscriptionListerFragment(R.layout.fragment_subscription_lister),
    SubscriptionListerView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SubscriptionListerPresenter

    private val binding by viewBinding(FragmentSubscriptionListerBinding::bind)

    private lateinit var adapter: SubscriptionAdapter

    @ProvidePresenter
    fun providesPresenter() = presenter

    override fun getFragmentId(): Int = R.id.subscriptionLister

    override fun setUpViews() {
        // A swipe always passes true to the load call. The spinner it starts is turned off only
        // through hideProgress.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadUserSubscriptions(true) }
        setUpRecyclerView()

        // Either bundle value may be null if the sender left it out. Both are forwarded as they
        // are, with no check here.
        setFragmentResultListener("PURCHASE_RESULT") { _, bundle ->
            presenter.purchaseResponse(
                bundle.getString("PURCHASE_ID"),
                LibraryPaymentType.fromTypeValue(bundle.getString("PURCHASE_TYPE"))
            )
        }
    }

    private fun setUpRecyclerView() {
        // Every item tap leads to the same presenter call. No item data is passed along.
        adapter = SubscriptionAdapter { presenter.subscriptionSettingsClicked() }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SubscriptionItemDecoration())
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // label selects the fragment's field.
            adapter = this@SubscriptionListerFragment.adapter
        }
    }

    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        // The guard only changes isRefreshing when a refresh is showing, so repeated calls do
        // nothing.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun setSubscriptions(subscriptions: List<UserSubscriptionEntity>) {
        adapter.setSubscriptions(subscriptions)
    }

    override fun showGuestWarningSnackBar() {
        Snackbar.make(binding.root, R.string.guest_sign_in_warning, Snackbar.LENGTH_LONG).apply {
            setActionTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue))
            setAction(R.string.sign_in) { presenter.signInBtnClicked() }

            // Anchoring to the bottom navigation view keeps the snackbar above it instead of under
            // it.
            setAnchorView(R.id.main_bottom_navigation)
            show()
        }
    }

    override fun openAuthInclusive() {
        // Uses the default shouldNavigateFurther of false.
        navigate(SubscriptionListerFragmentDirections.Companion.toAuth())
    }

    override fun openGoogleSubscriptionsSettings() {
        // All defaults are used: null product id and title, price 0f, and
        // available-with-subscription true.
        navigate(SubscriptionListerFragmentDirections.Companion.subscriptionsToGoogleSubscriptions())
    }
}
