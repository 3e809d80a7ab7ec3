/*
 * Shows the toolbar and bottom bar when a view first attaches, then streams the user's
 * notifications to it page by page. Each page comes from the interactor's paging source, and each
 * database record is converted to a NotificationEntity by the injected mapper. A tapped
 * notification goes back to the view to be opened as a deeplink.
 */
package ua.wellarix.mobile.notification.lister

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.data.entity.user.DatabaseUserNotification
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.notification.entity.NotificationEntity

@InjectViewState
class NotificationListerPresenter @Inject constructor(
    private val userInteractor: UserInteractor,
    private val mapNotificationDto: (DatabaseUserNotification) -> NotificationEntity,
) : BaseMvpPresenter<NotificationListerView>() {

    private fun loadNotifications() {
        launch {
            viewState.hideProgress()
            // Pages hold 10 items, and the first load is the same size. The next page is requested
            // once scrolling comes within 4 items of the loaded end.
            val config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 4,
                initialLoadSize = 10
            )
            // Paging calls the factory lambda for each new generation, so an invalidated source is
            // replaced by a fresh one. cachedIn keeps loaded pages in the launched coroutine's
            // scope.
            val data = Pager(
                config = config,
                pagingSourceFactory = { userInteractor.loadUserNotificationsPagingSource() }
            )
                .flow
                .map { pagingDate ->
                    pagingDate.map { mapNotificationDto(it) }
                }
                .cachedIn(this)
            // Collection suspends for the coroutine's lifetime, and each new PagingData replaces
            // the list the view shows.
            data.collect {
                getViewState().submitNotifications(it)
            }
        }
    }

    fun notificationClicked(notification: NotificationEntity) {
        viewState.openDeeplink(notification)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToolbar()
        viewState.showBottomBar()
        loadNotifications()
    }
}
