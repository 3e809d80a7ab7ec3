/*
 * Base class for Moxy MVP dialog fragments. It inflates the layout passed by the subclass, makes
 * the dialog window background transparent, and calls setUpViews once the view exists. navigate
 * wraps the navigation controller and logs a failure instead of throwing. Most other public
 * helpers forward to the host activity when it is a BaseMvpActivity.
 */
package ua.wellarix.mobile.base.mvp

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import moxy.MvpAppCompatDialogFragment
import timber.log.Timber

/**
 * contentLayoutId is the layout that onCreateView inflates, so each subclass fixes its layout
 * through the constructor.
 */
abstract class BaseMvpDialogFragment(
    @LayoutRes private val contentLayoutId: Int
) : MvpAppCompatDialogFragment() {

    abstract fun getFragmentId(): Int

    /**
     * Called from onViewCreated, after inflation, so inflated views are available here. It runs
     * again each time the view is recreated.
     */
    abstract fun setUpViews()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dialog is null when the fragment is embedded rather than shown as a dialog; in that case
        // the window step is skipped.
        dialog?.apply {
            // Color 0 is fully transparent ARGB, so the layout's own background shows instead of
            // the default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(0))
        }
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(contentLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    fun navigate(direction: NavDirections) {
        // Any Throwable is caught here, such as a missing NavController or a direction not valid
        // from the current destination. Only the fixed message is logged, without the exception.
        try {
            findNavController().navigate(direction)
        } catch (e: Throwable) {
            Timber.e("Destination change error")
        }
    }

    /**
     * Each forwarding helper does nothing when the fragment is detached (activity is null) or the
     * host is not a BaseMvpActivity.
     */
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

    fun shareText(subject: String, text: String) {
        (activity as? BaseMvpActivity)?.shareText(subject, text)
    }

    fun setToolbarColor(@ColorRes color: Int) {
        (activity as? BaseMvpActivity)?.setToolbarColor(color)
    }

    fun setToolbarTitle(@StringRes title: Int) {
        (activity as? BaseMvpActivity)?.setToolbarTitle(title)
    }

    fun setToolbarTitle(title: String) {
        (activity as? BaseMvpActivity)?.setToolbarTitle(title)
    }

    fun setToolbarTheme(@StyleRes theme: Int) {
        (activity as? BaseMvpActivity)?.setToolbarTheme(theme)
    }

    fun drawFragmentsBelowStatusBar() {
        (activity as? BaseMvpActivity)?.drawFragmentsBelowStatusBar()
    }

    fun drawFragmentsBelowToolbar() {
        (activity as? BaseMvpActivity)?.drawFragmentsBelowToolbar()
    }

    fun hideBottomBar() {
        (activity as? BaseMvpActivity)?.hideBottomBar()
    }

    fun showBottomBar() {
        (activity as? BaseMvpActivity)?.showBottomBar()
    }

    fun hideToolbar() {
        (activity as? BaseMvpActivity)?.hideToolbar()
    }

    fun showToolbar() {
        (activity as? BaseMvpActivity)?.showToolbar()
    }

    /**
     * The back button shows once the id is no longer a top-level destination, so "show" removes
     * the id from that set.
     */
    fun showDestinationBackButton(@IdRes id: Int) {
        (activity as? BaseMvpActivity)?.removeTopLevelDestination(id)
    }

    /**
     * Adding the id as a top-level destination hides its back button, the reverse of
     * showDestinationBackButton.
     */
    fun hideDestinationBackButton(@IdRes id: Int) {
        (activity as? BaseMvpActivity)?.addTopLevelDestination(id)
    }

    fun showKeyboard(view: View) {
        (activity as? BaseMvpActivity)?.showKeyboard(view)
    }

    fun hideKeyboard() {
        (activity as? BaseMvpActivity)?.hideKeyboard()
    }

    fun stopCurrentlyPlayingMedia() {
        (activity as? BaseMvpActivity)?.stopCurrentlyPlayingMedia()
    }

    fun startPlayerService() {
        (activity as? BaseMvpActivity)?.startPlayerService()
    }

    fun signOutUser() {
        (activity as? BaseMvpActivity)?.signOutUser()
    }

    fun cancelNotification(tag: String?, id: Int) {
        (activity as? BaseMvpActivity)?.cancelNotification(tag, id)
    }

    private fun configureToolbarElevation() {
        (activity as? BaseMvpActivity)?.configureToolbarElevation()
    }

    fun openMain() {
        (activity as? BaseMvpActivity)?.openMain()
    }

    fun openPlayStore() {
        (activity as? BaseMvpActivity)?.openPlayStore()
    }

    fun vibrate() {
        (activity as? BaseMvpActivity)?.vibrate()
    }

    /**
     * Default is a no-op; subclasses override this pair to show and hide their own loading
     * indicator.
     */
    open fun showProgress() {
        // Implement in children if needed.
    }

    open fun hideProgress() {
        // Implement in children if needed.
    }

}
