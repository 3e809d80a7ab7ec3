/*
 * Base class for Moxy MVP screens shown as bottom sheets. It builds a BottomSheetDialog with the
 * light bottom-sheet theme and inflates the layout passed to the constructor under a separate
 * theme wrapper. It calls setUpViews once each new view is ready. The remaining methods forward
 * UI, navigation, toolbar and media requests to the host activity. They only take effect when that
 * host is a BaseMvpActivity.
 */
package ua.wellarix.mobile.base.mvp

import android.app.Dialog
import android.graphics.Color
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
import androidx.appcompat.view.ContextThemeWrapper
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpAppCompatDialogFragment
import timber.log.Timber
import ua.wellarix.mobile.base.R

abstract class BaseMvpBottomSheetDialogFragment(@LayoutRes private val contentLayoutId: Int) : MvpAppCompatDialogFragment() {

    /**
     * The value returned here is the theme that onCreateDialog passes to BottomSheetDialog.
     */
    override fun getTheme() = R.style.Theme_Wellarix_Dialog_BottomSheet_Light

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog window's own background is cleared, so only what the inflated layout draws
        // shows over the dimmed screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Views are inflated under Theme_Wellarix_Dialog_BottomSheet, so their attributes resolve
        // from this theme rather than the dialog's.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.Theme_Wellarix_Dialog_BottomSheet)
        // cloneInContext returns a new inflater bound to the wrapper, and the inflater that was
        // passed in stays unchanged.
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // dialog itself.
        return localInflater.inflate(contentLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpViews runs after the superclass call, once for each view created, so subclasses can
        // look up views in the inflated layout there.
        setUpViews()
    }

    /**
     * This default does nothing, so subclasses that show a loader override it and hideProgress
     * together.
     */
    open fun showProgress() {
        //do nothing
    }

    open fun hideProgress() {
        //do nothing
    }

    abstract fun setUpViews()

    /**
     * This class never reads it, so it only binds subclasses to supply a navigation id.
     */
    @IdRes
    abstract fun getFragmentId(): Int

    /**
     * Each delegate below uses a safe cast. When the fragment is detached (activity is null) or
     * the host is not a BaseMvpActivity, the call does nothing and returns no error.
     */
    fun showError(@StringRes error: Int) { (activity as? BaseMvpActivity)?.showError(error) }

    fun showError(error: String) { (activity as? BaseMvpActivity)?.showError(error) }

    fun showMessage(@StringRes message: Int) { (activity as? BaseMvpActivity)?.showMessage(message) }

    fun showMessage(message: String) { (activity as? BaseMvpActivity)?.showMessage(message) }

    fun showSuccessMessage(@StringRes message: Int, @DrawableRes icon: Int?) { (activity as? BaseMvpActivity)?.showSuccessMessage(message, icon) }

    fun showSuccessMessage(message: String, @DrawableRes icon: Int?) { (activity as? BaseMvpActivity)?.showSuccessMessage(message, icon) }

    fun showInfoMessage(@StringRes text: Int, view: View, x: Int, y: Int) { (activity as? BaseMvpActivity)?.showInfoMessage(text, view, x, y) }

    fun showInfoMessage(text: String, view: View, x: Int, y: Int) { (activity as? BaseMvpActivity)?.showInfoMessage(text, view, x, y) }

    fun signOutUser() { (activity as? BaseMvpActivity)?.signOutUser() }

    fun openPlayStore() { (activity as? BaseMvpActivity)?.openPlayStore() }

    fun openMain() { (activity as? BaseMvpActivity)?.openMain() }

    fun hideKeyboard() { (activity as? BaseMvpActivity)?.hideKeyboard() }

    fun showKeyboard(view: View) { (activity as? BaseMvpActivity)?.showKeyboard(view) }

    fun shareText(subject: String, text: String) { (activity as? BaseMvpActivity)?.shareText(subject, text) }

    /**
     * Any Throwable is caught. This covers findNavController failing when no NavController is
     * found and navigate rejecting an action unknown from the current destination. Only a fixed
     * message is logged and the exception itself is dropped.
     */
    fun navigate(direction: NavDirections) {
        try {
            findNavController().navigate(direction)
        } catch (e: Throwable) {
            Timber.e("Destination change error")
        }
    }

    /**
     * The back button is hidden by registering id as a top-level destination with the activity,
     * and showDestinationBackButton reverses this by removing it.
     */
    fun hideDestinationBackButton(@IdRes id: Int) { (activity as? BaseMvpActivity)?.addTopLevelDestination(id) }

    fun showDestinationBackButton(@IdRes id: Int) { (activity as? BaseMvpActivity)?.removeTopLevelDestination(id) }

    fun showBottomBar() { (activity as? BaseMvpActivity)?.showBottomBar() }

    fun hideBottomBar() { (activity as? BaseMvpActivity)?.hideBottomBar() }

    fun hideToolbar() { (activity as? BaseMvpActivity)?.hideToolbar() }

    fun showToolbar() { (activity as? BaseMvpActivity)?.showToolbar() }

    fun setToolbarTitle(title: String) { (activity as? BaseMvpActivity)?.setToolbarTitle(title) }

    fun setToolbarTitle(@StringRes title: Int) { (activity as? BaseMvpActivity)?.setToolbarTitle(title) }

    private fun configureToolbarElevation() { (activity as? BaseMvpActivity)?.configureToolbarElevation() }

    fun drawFragmentsBelowStatusBar() { (activity as? BaseMvpActivity)?.drawFragmentsBelowStatusBar() }

    fun drawFragmentsBelowToolbar() { (activity as? BaseMvpActivity)?.drawFragmentsBelowToolbar() }

    fun setToolbarColor(@ColorRes color: Int) { (activity as? BaseMvpActivity)?.setToolbarColor(color) }

    fun setToolbarTheme(@StyleRes theme: Int) { (activity as? BaseMvpActivity)?.setToolbarTheme(theme) }

    fun vibrate() { (activity as? BaseMvpActivity)?.vibrate() }

    fun startPlayerService() { (activity as? BaseMvpActivity)?.startPlayerService() }

    fun stopCurrentlyPlayingMedia() { (activity as? BaseMvpActivity)?.stopCurrentlyPlayingMedia() }

    /**
     * tag may be null and is passed through to the activity unchanged.
     */
    fun cancelNotification(tag: String?, id: Int) { (activity as? BaseMvpActivity)?.cancelNotification(tag, id) }

}
