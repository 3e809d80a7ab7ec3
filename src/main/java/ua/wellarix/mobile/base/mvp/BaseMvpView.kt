/*
 * Shared view contract whose Moxy strategy annotations decide what a view gets again after
 * reattaching. @Skip commands reach only a view that is currently attached; they are dropped
 * otherwise and never replayed. @AddToEndSingle keeps one entry per command and replays the stored
 * entries to a view that attaches later. As a result, one-shot effects such as messages, vibration
 * and keyboard changes are not repeated, while toolbar, bar and progress state is restored.
 */
package ua.wellarix.mobile.base.mvp

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface BaseMvpView : MvpView {

    @Skip
    fun showMessage(@StringRes message: Int)

    @Skip
    fun showMessage(message: String)

    @Skip
    fun showError(@StringRes error: Int)

    @Skip
    fun showError(error: String)

    @Skip
    fun showInfoMessage(@StringRes text: Int, view: View, x: Int, y: Int)

    @Skip
    fun showInfoMessage(text: String, view: View, x: Int, y: Int)

    @Skip
    fun showSuccessMessage(@StringRes message: Int, @DrawableRes icon: Int?)

    @Skip
    fun showSuccessMessage(message: String, @DrawableRes icon: Int?)

    @AddToEndSingle
    fun setToolbarTitle(@StringRes title: Int)

    @AddToEndSingle
    fun setToolbarTitle(title: String)

    @AddToEndSingle
    fun setToolbarColor(@ColorRes color: Int)

    @AddToEndSingle
    fun setToolbarTheme(@StyleRes theme: Int)

    /**
     * showProgress and hideProgress each keep their own single entry. The most recent call moves
     * to the end of the queue, so a replay ends with whichever of the two was called last.
     */
    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()

    @Skip
    fun vibrate()

    @Skip
    fun signOutUser()

    @Skip
    fun startPlayerService()

    @Skip
    fun openMain()

    @AddToEndSingle
    fun showToolbar()

    @AddToEndSingle
    fun hideToolbar()

    @AddToEndSingle
    fun showBottomBar()

    @AddToEndSingle
    fun hideBottomBar()

    @AddToEndSingle
    fun drawFragmentsBelowToolbar()

    @AddToEndSingle
    fun drawFragmentsBelowStatusBar()

    @Skip
    fun cancelNotification(tag: String?, id: Int)

    @Skip
    fun openPlayStore()

    @Skip
    fun stopCurrentlyPlayingMedia()

    @Skip
    fun showKeyboard(view: View)

    @Skip
    fun hideKeyboard()

    @Skip
    fun shareText(subject: String, text: String)
}
