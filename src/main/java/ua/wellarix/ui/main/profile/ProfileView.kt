/*
 * Declares the profile screen's Moxy view contract: showUserName is kept for replay to a
 * reattached view, while each navigation call is Skip and reaches only currently attached views.
 */
package ua.wellarix.ui.main.profile

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.profile.entity.UserEntity

interface ProfileView : BaseMvpView {

    @AddToEndSingle
    fun showUserName(name: String)

    @Skip
    fun openSupport()

    @Skip
    fun openPromoCodeEditor()


    @Skip
    fun openWeb(link: String)

    @Skip
    fun openUserNotifications()

    @Skip
    fun openUserSubscriptions()

    @Skip
    fun openUserProfileEdit(profile: UserEntity)
}
