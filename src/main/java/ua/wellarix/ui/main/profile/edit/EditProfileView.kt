/*
 * Declares the calls that drive the profile edit screen. Each annotation picks the Moxy strategy
 * that decides whether a call is kept and replayed to a view attached later.
 */
package ua.wellarix.ui.main.profile.edit

import androidx.annotation.StringRes
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.profile.entity.UserEntity

interface EditProfileView : BaseMvpView {
    @Skip
    fun showKeyboard()

    @AddToEndSingle
    fun hideNameError()

    /**
     * Runs once, even when it is queued while no view is attached.
     */
    @OneExecution
    fun setProfileEditedResult(profile: UserEntity)

    @OneExecution
    fun navigateBack()

    @AddToEndSingle
    fun setSaveBtnAlpha(alpha: Float)

    @Skip
    fun setCurrentName(name: String)

    @AddToEndSingle
    fun showNameError(@StringRes error: Int)
}
