/*
 * Declares the notification list screen's view contract: opening a notification's deeplink is
 * dropped if no view is attached, and the latest paged list is kept for replay.
 */
package ua.wellarix.mobile.notification.lister

import androidx.paging.PagingData
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.notification.entity.NotificationEntity

interface NotificationListerView : BaseMvpView {

    @Skip
    fun openDeeplink(notification: NotificationEntity)

    @AddToEndSingle
    fun submitNotifications(notifications: PagingData<NotificationEntity>)
}
