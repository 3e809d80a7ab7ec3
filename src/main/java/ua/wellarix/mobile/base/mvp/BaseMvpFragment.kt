/*
 * Base fragment that hands most screen-level UI work to its host activity. Each helper casts the
 * host to BaseMvpActivity and forwards the call. If the host is another type, or the fragment is
 * detached and `activity` is null, the call does nothing and raises no error. On view creation it
 * configures toolbar elevation and then calls the subclass hook `setUpViews`. Navigation goes
 * through the fragment's NavController, and a failed navigation is logged rather than thrown.
 */
package ua.wellarix.mobile.base.mvp

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import moxy.MvpAppCompatFragment
import timber.log.Timber

abstract class BaseMvpFragment(@LayoutRes contentLayoutId: Int) : MvpAppCompatFragment(contentLayoutId) {

    /**
     * Subclass hook for wiring views. It runs on every onViewCreated, after the superclass has
     * handled the inflated view, so it can run again when the view is recreated.
     */
    abstract fun setUpViews()

    /**
     * The progress hooks default to empty bodies. A subclass that also implements BaseMvpView
     * therefore already has implementations of its showProgress and hideProgress, and overrides
     * them only if it shows progress.
     */
    open fun hideProgress() {}

    open fun showProgress() {}

    abstract fun getFragmentId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar elevation is set before setUpViews runs, so any toolbar change made in
        // setUpViews is applied after it.
        configureToolbarElevation()
        setUpViews()
    }

    /**
     * The `as?` cast gives null for a missing or non-BaseMvpActivity host, and `?.` then skips the
     * call. Every forwarding method below uses this same pattern.
     */
    private fun configureToolbarElevation() {
        (activity as? BaseMvpActivity)?.configureToolbarElevation()
    }

    fun vibrate() {
        (activity as? BaseMvpActivity)?.vibrate()
    }

    fun signOutUser() {
        (activity as? BaseMvpActivity)?.signOutUser()
    }

    fun startPlayerService() {
        (activity as? BaseMvpActivity)?.startPlayerService()
    }

    fun openMain() {
        (activity as? BaseMvpActivity)?.openMain()
    }

    fun showMessage(@StringRes message: Int) {
        (activity as? BaseMvpActivity)?.showMessage(message)
    }

    fun showMessage(message: String) {
        (activity as? BaseMvpActivity)?.showMessage(message)
    }

    fun showError(@StringRes error: Int) {
        (activity as? BaseMvpActivity)?.showError(error)
    }

    fun showError(error: String) {
        (activity as? BaseMvpActivity)?.showError(error)
    }

    fun showInfoMessage(@StringRes text: Int, view: View, x: Int, y: Int) {
        (activity as? BaseMvpActivity)?.showInfoMessage(text, view, x, y)
    }

    fun showInfoMessage(text: String, view: View, x: Int, y: Int) {
        (activity as? BaseMvpActivity)?.showInfoMessage(text, view, x, y)
    }

    fun showSuccessMessage(@StringRes message: Int, @DrawableRes icon: Int?) {
        (activity as? BaseMvpActivity)?.showSuccessMessage(message, icon)
    }

    fun showSuccessMessage(message: String, @DrawableRes icon: Int?) {
        (activity as? BaseMvpActivity)?.showSuccessMessage(message, icon)
    }

    fun setToolbarTitle(@StringRes title: Int) {
        (activity as? BaseMvpActivity)?.setToolbarTitle(title)
    }

    fun setToolbarTitle(title: String) {
        (activity as? BaseMvpActivity)?.setToolbarTitle(title)
    }

    fun setToolbarColor(@ColorRes color: Int) {
        (activity as? BaseMvpActivity)?.setToolbarColor(color)
    }

    fun setToolbarTheme(@StyleRes theme: Int) {
        (activity as? BaseMvpActivity)?.setToolbarTheme(theme)
    }

    fun showToolbar() {
        (activity as? BaseMvpActivity)?.showToolbar()
    }

    fun hideToolbar() {
        (activity as? BaseMvpActivity)?.hideToolbar()
    }

    /**
     * The names are the reverse of the activity calls. Hiding the back button registers `id` as a
     * top-level destination, and showing it removes `id` from that set.
     */
    fun hideDestinationBackButton(@IdRes id: Int) {
        (activity as? BaseMvpActivity)?.addTopLevelDestination(id)
    }

    fun showDestinationBackButton(@IdRes id: Int) {
        (activity as? BaseMvpActivity)?.removeTopLevelDestination(id)
    }

    fun showBottomBar() {
        (activity as? BaseMvpActivity)?.showBottomBar()
    }

    fun hideBottomBar() {
        (activity as? BaseMvpActivity)?.hideBottomBar()
    }

    fun drawFragmentsBelowToolbar() {
        (activity as? BaseMvpActivity)?.drawFragmentsBelowToolbar()
    }

    fun drawFragmentsBelowStatusBar() {
        (activity as? BaseMvpActivity)?.drawFragmentsBelowStatusBar()
    }

    fun cancelNotification(tag: String?, id: Int) {
        (activity as? BaseMvpActivity)?.cancelNotification(tag, id)
    }

    fun openPlayStore() {
        (activity as? BaseMvpActivity)?.openPlayStore()
    }

    fun stopCurrentlyPlayingMedia() {
        (activity as? BaseMvpActivity)?.stopCurrentlyPlayingMedia()
    }

    fun showKeyboard(view: View) {
        (activity as? BaseMvpActivity)?.showKeyboard(view)
    }

    fun hideKeyboard() {
        (activity as? BaseMvpActivity)?.hideKeyboard()
    }

    fun navigate(direction: NavDirections) {
        // Any Throwable from findNavController or navigate is caught here, for example an action
        // that is not valid from the current destination.
        try {
            // Navigation failures are logged instead of crashing the app.
            findNavController().navigate(direction)
        } catch (e: Throwable) {
            // Only this fixed message is logged; the caught exception is not passed to Timber.
            Timber.e("Destination change error")
        }
    }

    fun shareText(subject: String, text: String) {
        (activity as? BaseMvpActivity)?.shareText(subject, text)
    }
}
