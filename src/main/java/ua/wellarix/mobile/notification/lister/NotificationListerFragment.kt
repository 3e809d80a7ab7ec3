/*
 * Shows the user's notifications as a paged list that refreshes on swipe. The presenter pushes
 * PagingData through submitNotifications, which hands it to the adapter and then clears the
 * refresh spinner. A tap on an item goes to the presenter, and openDeeplink navigates to the
 * destination the notification describes. setUpViews must run first, because it creates the
 * adapter that the other calls use.
 */
package ua.wellarix.mobile.notification.lister

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject
import ua.wellarix.mobile.base.util.PagingLoadStateAdapter
import ua.wellarix.mobile.notification.R
import ua.wellarix.mobile.notification.adapter.NotificationItemComparator
import ua.wellarix.mobile.notification.adapter.NotificationItemDecoration
import ua.wellarix.mobile.notification.adapter.NotificationsAdapter
import ua.wellarix.mobile.notification.databinding.FragmentNotificationListerBinding
import ua.wellarix.mobile.notification.entity.NotificationEntity

@AndroidEntryPoint
class NotificationListerFragment :
    Hilt_NotificationListerFragment(R.layout.fragment_notification_lister),
    NotificationListerView {

    /**
     * Hilt injects this instance, and Moxy takes that same instance back through
     * providesPresenter.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: NotificationListerPresenter

    @ProvidePresenter
    fun providesPresenter(): NotificationListerPresenter = presenter

    private val binding by viewBinding(FragmentNotificationListerBinding::bind)
    /**
     * This stays unassigned until setUpRecyclerView runs, so calling submitNotifications or
     * refreshing earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: NotificationsAdapter

    override fun setUpViews() {
        setUpRecyclerView()
        // Set up refresh layout behaviour. It spreads data reloading after swipe
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Reset notification adapter that the data will reload.
            adapter.refresh()
        }
    }

    override fun getFragmentId() = R.id.notificationLister

    /**
     * Initialise and set up [binding.recyclerView], which shows the notifications data.
     * */
    private fun setUpRecyclerView() {
        // Taps are passed to the presenter instead of navigating here.
        adapter = NotificationsAdapter(NotificationItemComparator) { notification ->
            presenter.notificationClicked(notification)
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            addItemDecoration(NotificationItemDecoration())
            // Inside run, a bare adapter means RecyclerView.adapter, so the qualified this is
            // needed to reach the field. The footer adds a row below the list that follows the
            // paging load state.
            adapter = this@NotificationListerFragment.adapter.withLoadStateFooter(
                footer = PagingLoadStateAdapter()
            )
        }
    }

    override fun submitNotifications(notifications: PagingData<NotificationEntity>) {
        // The coroutine runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed. hideProgress runs only after submitData returns.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitData(notifications)
            hideProgress()
        }
    }

    override fun openDeeplink(notification: NotificationEntity) {
        // The notification builds its own NavDirections using the string resources.
        navigate(notification.formDestinationDirection(resources))
    }

    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        // The spinner is cleared only when it is showing.
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
    }
}
