/*
 * Declares the calls a presenter can make on the subscription list screen; the annotations decide
 * whether Moxy keeps a call for replay (only setSubscriptions) or drops it.
 */
package ua.wellarix.ui.main.profile.subscription

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.profile.entity.UserSubscriptionEntity

interface SubscriptionListerView : BaseMvpView {

    @AddToEndSingle
    fun setSubscriptions(subscriptions: List<UserSubscriptionEntity>)

    @Skip
    fun showGuestWarningSnackBar()

    @Skip
    fun openAuthInclusive()

    @Skip
    fun openGoogleSubscriptionsSettings()
}
