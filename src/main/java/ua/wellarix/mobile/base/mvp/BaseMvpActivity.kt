/*
 * Checks at creation whether the app must be force-updated and, if so, runs a Google Play
 * immediate in-app update or falls back to opening the store listing. `onCreate` starts the check,
 * `loadAppUpdateType` (supplied by the subclass) decides whether it proceeds, and
 * `launchForceInAppUpdateFlow` queries Play for update info. When the update flow ends in any way,
 * a flag is set so the next `onResume` repeats the whole check. The install-state listener is
 * registered in `onResume` and removed in `onPause`. Subclasses also supply the toolbar, bottom
 * bar, message, navigation and media operations declared abstract here.
 */
package ua.wellarix.mobile.base.mvp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.lifecycle.coroutineScope

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.MvpAppCompatActivity

import ua.wellarix.mobile.base.util.ApplicationUpdateType

abstract class BaseMvpActivity(
    @LayoutRes contentLayoutId: Int
) : MvpAppCompatActivity(contentLayoutId), InstallStateUpdatedListener {

    @Inject lateinit var appUpdateManager: AppUpdateManager

    /**
     * Set to true when the immediate update flow fails or completes, read in `onResume`, and reset
     * to false at the start of every check.
     */
    private var forceUpdateCancelled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation of the activity after a configuration
        // change.
        checkInAppUpdateState()
    }

    override fun onPause() {
        // Unregistered before `super.onPause` so install-state callbacks stop while the activity
        // is paused; `onResume` registers it again.
        unregisterAppUpdateStateListener()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerAppUpdateStateListener()
        // After the user leaves the immediate update screen, this resume sees the flag and runs
        // the check again, so a forced update is offered again.
        checkForceUpdateState()
    }

    abstract fun startPlayerService()
    abstract fun stopCurrentlyPlayingMedia()
    abstract fun showError(@StringRes error: Int)
    abstract fun showError(error: String)
    abstract fun showSuccessMessage(@StringRes message: Int, @DrawableRes iconRes: Int?)
    abstract fun showSuccessMessage(message: String, @DrawableRes iconRes: Int?)
    abstract fun drawFragmentsBelowToolbar()
    abstract fun drawFragmentsBelowStatusBar()
    abstract fun configureToolbarElevation()
    abstract fun setToolbarTheme(@StyleRes theme: Int)
    abstract fun showInfoMessage(@StringRes text: Int, anchor: View, xOffset: Int, yOffset: Int)
    abstract fun showInfoMessage(text: String, anchor: View, xOffset: Int, yOffset: Int)
    abstract fun signOutUser()
    abstract fun openMain()
    abstract fun addTopLevelDestination(@IdRes destinationId: Int)
    abstract fun removeTopLevelDestination(@IdRes destinationId: Int)
    abstract fun cancelNotification(tag: String?, id: Int)
    abstract fun vibrate()
    abstract fun shareText(subject: String, text: String)
    abstract fun setToolbarColor(@ColorRes color: Int)
    abstract fun setToolbarTitle(@StringRes title: Int)
    abstract fun setToolbarTitle(title: String)
    abstract fun showBottomBar()
    abstract fun hideBottomBar()
    abstract fun hideToolbar()
    abstract fun showToolbar()

    open fun showProgress() {}
    open fun hideProgress() {}
    fun showMessage(@StringRes message: Int) =
        Toast.makeText(this, resources.getString(message), Toast.LENGTH_LONG).show()
    fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            window.decorView.rootView.windowToken,
            0
        )
    }
    fun showKeyboard(view: View) {
        (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT or InputMethodManager.SHOW_FORCED
        )
    }

    /**
     * Install progress is ignored: the listener registered in `onResume` receives states but acts
     * on none of them.
     */
    override fun onStateUpdate(state: InstallState) {}

    private fun checkForceUpdateState() {
        if (forceUpdateCancelled) {
            checkInAppUpdateState()
        }
    }

    private fun checkInAppUpdateState() {
        forceUpdateCancelled = false
        // The coroutine is bound to the activity lifecycle, so the suspending `loadAppUpdateType`
        // call is cancelled when the activity is destroyed.
        lifecycle.coroutineScope.launch {
            when (loadAppUpdateType()) {
                ApplicationUpdateType.FORCE_UPDATE -> launchForceInAppUpdateFlow()
                else -> {}
            }
        }
    }

    /**
     * Only `FORCE_UPDATE` leads to any action; every other value leaves the activity as it is.
     */
    abstract suspend fun loadAppUpdateType(): ApplicationUpdateType

    /**
     * If no update is available or an immediate update is not allowed, the store page opens
     * instead.
     */
    private fun launchForceInAppUpdateFlow() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    // The complete listener also fires after the failure listener, so either
                    // outcome leaves `forceUpdateCancelled` true.
                    appUpdateManager.startUpdateFlow(
                        info,
                        this@BaseMvpActivity,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                    ).addOnFailureListener { forceUpdateCancelled = true }
                        .addOnCompleteListener { forceUpdateCancelled = true }
                } else openPlayStore()
            }
        // This is a second, separate read of the update info, used only to open the store when the
        // Play query fails.
        appUpdateManager.appUpdateInfo
            .addOnFailureListener { openPlayStore() }
    }

    fun openPlayStore() {
        // `packageName` comes from the platform, so the elvis guards against a null value.
        val appPackageName = packageName ?: FALLBACK_PACKAGE_NAME
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (throwable: Throwable) {
            startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            ))
        }
    }

    private fun registerAppUpdateStateListener() {
        // `runCatching` discards any exception from registration, so a failure here cannot break
        // `onResume`; unregistration below is guarded the same way.
        kotlin.runCatching {
            appUpdateManager.registerListener(this)
        }
    }

    private fun unregisterAppUpdateStateListener() {
        kotlin.runCatching {
            appUpdateManager.unregisterListener(this)
        }
    }

    private companion object {
        @Deprecated("Fallback used when the package name is unavailable.")
        private const val FALLBACK_PACKAGE_NAME = "ua.wellarix"
    }
}
