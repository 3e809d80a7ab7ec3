/*
 * Hosts the app's navigation, toolbar, bottom bar and mini-player, and carries out the MainView
 * commands that MainPresenter sends. Player broadcasts, volume keys and payment results go to the
 * presenter, which answers through view commands such as showPlayer, volumeBtnClicked and
 * sendPurchaseInfoBroadcast. In onCreate the navigation host is capped at CREATED, and
 * startScreens later raises it to RESUMED. topLevelDestinations is shared by the action bar
 * configuration and the destination listener. playerServiceBound is set when the service is bound
 * and cleared when it is unbound, so only an existing binding is released.
 */
package ua.wellarix.ui.main

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import coil.load
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.PopularNavigationDirections
import ua.wellarix.R
import ua.wellarix.mobile.base.util.ApplicationUpdateType
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.WellarixBroadcasts
import ua.wellarix.mobile.player.service.PlayerAction
import ua.wellarix.mobile.player.service.PlayerService
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.mobile.player.util.sendPlayPauseBroadcast
import ua.wellarix.mobile.player.util.sendStopBroadcast
import ua.wellarix.mobile.worker.SynchronizationWorker
import ua.wellarix.mobile.worker.util.cancelAllWorkers
import ua.wellarix.util.setupActionBarWithNavController
import ua.wellarix.util.setupWithNavController
import javax.inject.Inject

/**
 * The app's one activity: the toolbar, the navigation host over home_navigation, the bottom
 * navigation with the top-level destinations, and the mini-player of the audiobook the player
 * service plays. Every screen reaches the shell through the BaseMvpActivity members.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(R.layout.activity_main), MainView {

    /**
     * Moxy's binder returns this same instance through providesPresenter and then assigns it back
     * through bind, so the field has to be injected before Moxy asks for it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MainPresenter

    /**
     * In this class it is used only by loadAppUpdateType.
     */
    @Inject
    lateinit var userInteractor: UserInteractor

    /**
     * Without this provider Moxy would create its own MainPresenter, separate from the injected
     * one.
     */
    @ProvidePresenter
    fun providesPresenter(): MainPresenter = presenter

    /**
     * Mutable because addTopLevelDestination and removeTopLevelDestination change it at runtime. A
     * destination in the set gets no Up button, and the destination listener shows the bottom bar
     * for it.
     */
    private val topLevelDestinations =
        mutableSetOf(R.id.popular, R.id.multipleLibraries, R.id.userBooksPager, R.id.profile)

    /**
     * Looked up on every access. It is null when the host is missing or is not a NavHostFragment,
     * and every caller uses a safe call, so navigation then does nothing.
     */
    private val navController: NavController?
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController

    /**
     * Each of these getters looks the view up on every access, and requireViewById throws if the
     * layout has no view with that id.
     */
    private val toolbar get() = view<Toolbar>(R.id.toolbar)
    private val bottomNavigation get() = view<BottomNavigationView>(R.id.main_bottom_navigation)
    private val playerWrapper get() = view<View>(R.id.player_wrapper)
    private val playButton get() = view<ImageButton>(R.id.ib_player_play)

    /**
     * This flag stays false when bindService returns false, so unbindPlayerServiceTask never
     * unbinds a connection that was never made.
     */
    private var playerServiceBound = false

    private fun <T : View> view(id: Int): T = ActivityCompat.requireViewById(this, id)

    private val playerServiceConnection = object : ServiceConnection {
        // The binder is not used; the binding matters only for how long it lasts.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

        override fun onServiceDisconnected(name: ComponentName?) {
            playerServiceBound = false
        }
    }

    /**
     * What the player service reports, forwarded to the presenter for the mini-player.
     */
    private val playerReceiver = object : BroadcastReceiver() {
        // An intent that lacks the action extra gives -1 to fromType. The presenter ignores any
        // action it does not list, including null.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            // The single-argument getParcelableExtra is deprecated from API 33.
            @Suppress("DEPRECATION")
            presenter.playerStateChanged(
                PlayerAction.fromType(intent.getIntExtra(WellarixBroadcasts.PLAYER_CONTROL_ACTION, -1)),
                intent.getParcelableExtra(WellarixBroadcasts.PLAYER_CONTROL_FILE_BOOK)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setToolbarTitle writes through supportActionBar, so the toolbar has to be installed as
        // the action bar before any screen sets a title.
        setSupportActionBar(toolbar)
        // The screens are created but start only with the session (startScreens): on a first launch
        // the guest session is opened before any screen loads.
        setNavHostLifecycle(Lifecycle.State.CREATED)
        setUpNavigation()
        playerWrapper.setOnClickListener(MainActivityClickListener(this, 0))
        playButton.setOnClickListener(MainActivityClickListener(this, 1))
    }

    private fun setUpNavigation() {
        setupActionBarWithNavController(navController, AppBarConfiguration(topLevelDestinations))
        bottomNavigation.setupWithNavController(navController)
        // For example, going to profile passes true and shows the bottom bar. Going to reader
        // passes false and hides it.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            presenter.destinationChanged(destination.id in topLevelDestinations)
        }
    }

    /**
     * navigateUp returns false when there is nothing to go up to, and only then is the activity's
     * default Up handling used.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController?.navigateUp() == true || super.onSupportNavigateUp()

    /**
     * The reader turns pages with the volume keys; everywhere else they keep their usual job.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so on the reader the system volume does not change. The
        // key code goes to the presenter and comes back through volumeBtnClicked as a broadcast.
        val isVolumeKey = keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        if (isVolumeKey && navController?.currentDestination?.id == R.id.reader) {
            presenter.volumeBtnClicked(keyCode)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The payment SDK answers through this activity; the screens that started the payment get the
     * result as a broadcast.
     */
    @Deprecated("The payment SDK reports through onActivityResult.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code go only to super.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAYMENT_REQUEST_CODE) presenter.purchaseResultReceived(resultCode, data)
    }

    /**
     * A failure (Left) counts as NO_UPDATE, so an error never forces an update. Right(true) gives
     * FORCE_UPDATE and Right(false) gives NO_UPDATE.
     */
    override suspend fun loadAppUpdateType(): ApplicationUpdateType =
        when (val either = userInteractor.shouldStartForceUpdate()) {
            is Either.Right -> if (either.b) ApplicationUpdateType.FORCE_UPDATE else ApplicationUpdateType.NO_UPDATE
            is Either.Left -> ApplicationUpdateType.NO_UPDATE
        }

    override fun startPlayerService() {
        // Posting to the main looper delays the work until the current main-thread message has
        // finished.
        Handler(Looper.getMainLooper()).post(MainActivityRunnable(this, 0))
    }

    override fun unregisterPlayerService() {
        // This runs at once rather than being posted, because the presenter calls it from
        // detachView while the view is still attached.
        MainActivityRunnable(this, 1).run()
    }

    /**
     * The presenter sends the stop only when it knows a playing book; otherwise nothing happens.
     */
    override fun stopCurrentlyPlayingMedia() = presenter.stopPlayer()

    override fun stopAudioBook(bookLink: String) = sendStopBroadcast(bookLink)

    override fun playPauseBook(bookLink: String) = sendPlayPauseBroadcast(bookLink)

    override fun openPlayer(book: AudioBookEntity) {
        navController?.navigate(PopularNavigationDirections.toPlayer(book))
    }

    override fun showPlayer(bookImage: String, bookTitle: String) {
        playerWrapper.isVisible = true
        view<TextView>(R.id.tv_player_title).text = bookTitle
        // Coil loads the image asynchronously, so the title shows before the picture does.
        view<ImageView>(R.id.iv_player_illustration).load(bookImage)
    }

    override fun hidePlayer() {
        playerWrapper.isVisible = false
    }

    override fun setPlayButtonState() = playButton.setImageResource(android.R.drawable.ic_media_play)

    override fun setPauseButtonState() = playButton.setImageResource(android.R.drawable.ic_media_pause)

    override fun enableActionControls() {
        playButton.isEnabled = true
    }

    override fun disableActionControls() {
        playButton.isEnabled = false
    }

    override fun registerReceivers() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The presenter
        // registers on every attachView and unregisters on detachView.
        ContextCompat.registerReceiver(
            this,
            playerReceiver,
            IntentFilter(WellarixBroadcasts.PLAYER_CONTROLLER),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun unregisterReceivers() {
        // Unregistering a receiver that is not registered throws; nothing else needs handling.
        runCatching { unregisterReceiver(playerReceiver) }
    }

    override fun volumeBtnClicked(keyCode: Int) {
        // setPackage restricts delivery to this app's own receivers, where the reader listens.
        sendBroadcast(
            Intent(WellarixBroadcasts.READER_VOLUME_BTN_CLICKED).setPackage(packageName)
                .putExtra(WellarixBroadcasts.READER_VOLUME_BTN_TYPE, keyCode)
        )
    }

    override fun sendPurchaseInfoBroadcast(resultCode: Int, data: Intent?) {
        sendBroadcast(
            Intent(WellarixBroadcasts.PURCHASE_INFO_BROADCAST).setPackage(packageName)
                .putExtra(WellarixBroadcasts.PURCHASE_INFO_RESULT_CODE, resultCode)
                .putExtra(WellarixBroadcasts.PURCHASE_INFO_DATA, data)
        )
    }

    /**
     * The cast makes the call resolve to the Context extension; without it, the call would resolve
     * to this member and call itself.
     */
    override fun cancelAllWorkers() = (this as Context).cancelAllWorkers()

    override fun launchSynchronizationWorker() {
        SynchronizationWorker.launchSynchronizationWorker(this)
    }

    override fun hideCorporateMenuItem() {
        // findItem may return null, in which case nothing changes.
        bottomNavigation.menu.findItem(R.id.multipleLibraries)?.isVisible = false
    }

    override fun startScreens() = setNavHostLifecycle(Lifecycle.State.RESUMED)

    private fun setNavHostLifecycle(state: Lifecycle.State) {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return
        // commitNow applies the new cap synchronously, so when startScreens returns the screens
        // have already been resumed. If there is no host fragment, the call does nothing.
        supportFragmentManager.beginTransaction().setMaxLifecycle(host, state).commitNow()
    }

    override fun showCorporateMenuItem() {
        bottomNavigation.menu.findItem(R.id.multipleLibraries)?.isVisible = true
    }

    override fun hideMainToolbar() {
        // showMainToolbar does not bring the shadow back; only showToolbarShadow does.
        toolbar.isVisible = false
        hideToolbarShadow()
    }

    override fun showMainToolbar() {
        toolbar.isVisible = true
    }

    override fun hideMainBottomBar() {
        bottomNavigation.isVisible = false
    }

    override fun showMainBottomBar() {
        bottomNavigation.isVisible = true
    }

    override fun showToolbarShadow() {
        view<View>(R.id.toolbar_shadow).isVisible = true
    }

    override fun hideToolbarShadow() {
        view<View>(R.id.toolbar_shadow).isVisible = false
    }

    /**
     * These four methods only forward to the Main variants, so both sets of names act the same
     * way.
     */
    override fun showToolbar() = showMainToolbar()

    override fun hideToolbar() = hideMainToolbar()

    override fun showBottomBar() = showMainBottomBar()

    override fun hideBottomBar() = hideMainBottomBar()

    override fun configureToolbarElevation() = showToolbarShadow()

    override fun drawFragmentsBelowToolbar() = placeContent(belowToolbar = true)

    override fun drawFragmentsBelowStatusBar() = placeContent(belowToolbar = false)

    private fun placeContent(belowToolbar: Boolean) {
        val host = view<View>(R.id.nav_host_fragment)
        // With belowToolbar true, the host's top is tied to the toolbar's bottom. With false, it
        // is tied to the parent's top, so content is drawn under the toolbar area. Setting
        // layoutParams again triggers a new layout.
        host.layoutParams = (host.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToBottom = if (belowToolbar) R.id.toolbar else ConstraintLayout.LayoutParams.UNSET
            topToTop = if (belowToolbar) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    override fun setToolbarTheme(theme: Int) {
        toolbar.popupTheme = theme
        // The title colour is read from the theme's textColorPrimary. If the theme does not define
        // it, toolbar.solidColor is used. The TypedArray is recycled after reading.
        val colors = obtainStyledAttributes(theme, intArrayOf(android.R.attr.textColorPrimary))
        toolbar.setTitleTextColor(colors.getColor(0, toolbar.solidColor))
        colors.recycle()
    }

    /**
     * The argument is a colour resource id, not a colour value.
     */
    override fun setToolbarColor(color: Int) = toolbar.setBackgroundColor(ContextCompat.getColor(this, color))

    override fun setToolbarTitle(title: Int) {
        supportActionBar?.setTitle(title)
    }

    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun showError(error: Int) = showError(getString(error))

    /**
     * The snackbar sits above the bottom bar only while the bar is visible; with a null anchor it
     * shows at the bottom of the content.
     */
    override fun showError(error: String) = Snackbar.make(view<View>(android.R.id.content), error, Snackbar.LENGTH_LONG)
        .setAnchorView(bottomNavigation.takeIf { it.isVisible })
        .show()

    override fun showSuccessMessage(message: Int, iconRes: Int?) = showSuccessMessage(getString(message), iconRes)

    override fun showSuccessMessage(message: String, iconRes: Int?) {
        val snackbar = Snackbar.make(view<View>(android.R.id.content), message, Snackbar.LENGTH_SHORT)
            .setAnchorView(bottomNavigation.takeIf { it.isVisible })
        // The icon is placed at the start of the snackbar text; with a null iconRes the snackbar
        // has text only.
        iconRes?.let { icon ->
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
        snackbar.show()
    }

    override fun showInfoMessage(text: Int, anchor: View, xOffset: Int, yOffset: Int) =
        showInfoMessage(getString(text), anchor, xOffset, yOffset)

    override fun showInfoMessage(text: String, anchor: View, xOffset: Int, yOffset: Int) {
        val content = TextView(this).apply {
            this.text = text
            val padding = resources.getDimensionPixelSize(R.dimen.base_padding)
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_white))
        }
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // A tap on the popup's text dismisses it.
        content.setOnClickListener { dismissPopupClicked(popup, it) }
        popup.showAsDropDown(anchor, xOffset, yOffset)
    }

    /**
     * The session ends and a guest one starts, from the catalogue's first tab.
     */
    override fun signOutUser() {
        // signOut only launches a coroutine, so navigation to home happens before the sign-out
        // work has finished.
        presenter.signOut()
        openHome()
    }

    /**
     * After a sign-in: back to the first tab with the account's session.
     */
    override fun openMain() {
        // Home is opened first, and then sessionStarted refreshes the workers, user info and
        // corporate tab for the new account.
        openHome()
        presenter.sessionStarted()
    }

    private fun openHome() {
        navController?.let {
            // popUpTo the graph id with inclusive true clears the whole back stack, so popular
            // becomes the only entry.
            it.navigate(R.id.popular, null, NavOptions.Builder().setPopUpTo(it.graph.id, true).build())
        }
    }

    override fun addTopLevelDestination(destinationId: Int) {
        // add returns false for an id already in the set, and the action bar is then left as it
        // is.
        if (topLevelDestinations.add(destinationId)) {
            setupActionBarWithNavController(navController, AppBarConfiguration(topLevelDestinations))
        }
    }

    override fun removeTopLevelDestination(destinationId: Int) {
        if (topLevelDestinations.remove(destinationId)) {
            setupActionBarWithNavController(navController, AppBarConfiguration(topLevelDestinations))
        }
    }

    override fun cancelNotification(tag: String?, id: Int) = NotificationManagerCompat.from(this).cancel(tag, id)

    override fun vibrate() {
        // If the service is not a Vibrator, nothing vibrates.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above this is a 50 ms one-shot effect at the default amplitude.
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(VIBRATION_MILLIS)
        }
    }

    override fun shareText(subject: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
        // The subject is used both as the chooser title and as EXTRA_SUBJECT.
        startActivity(Intent.createChooser(intent, subject))
    }

    override fun onDestroy() {
        // This unbinds only when a binding exists, and it does so before super.onDestroy.
        unbindPlayerServiceTask(this)
        super.onDestroy()
    }

    companion object {
        /** The request code the payment SDK's Google Pay flow is started with. */
        private const val PAYMENT_REQUEST_CODE = 100500
        private const val VIBRATION_MILLIS = 50L

        /**
         * The view argument is ignored; the presenter opens the player only if it knows a book.
         */
        @JvmStatic
        fun playerClicked2(activity: MainActivity, view: View) = activity.presenter.playerClicked()

        @JvmStatic
        fun playPauseClicked(activity: MainActivity, view: View) = activity.presenter.playPauseClicked()

        /**
         * The service keeps playing in the background; the activity binds to it while it lives.
         */
        @JvmStatic
        fun startPlayerServiceTask(activity: MainActivity) {
            // startService is called before bindService, so the service is also started and not
            // only bound. The flag records whether bindService succeeded.
            val intent = Intent(activity, PlayerService::class.java)
            activity.startService(intent)
            activity.playerServiceBound =
                activity.bindService(intent, activity.playerServiceConnection, Context.BIND_AUTO_CREATE)
        }

        @JvmStatic
        fun unbindPlayerServiceTask(activity: MainActivity) {
            // Clearing the flag makes a second call do nothing.
            if (activity.playerServiceBound) {
                activity.unbindService(activity.playerServiceConnection)
                activity.playerServiceBound = false
            }
        }

        /**
         * The view argument is not used.
         */
        @JvmStatic
        fun dismissPopupClicked(popup: PopupWindow, view: View) = popup.dismiss()
    }
}
