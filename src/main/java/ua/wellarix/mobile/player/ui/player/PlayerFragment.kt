/*
 * Shows an audiobook's title, author, cover, duration and position in an expanded bottom sheet and
 * turns button, speed and seek-bar input into presenter calls. The presenter is injected by Hilt
 * and handed to Moxy through providesPresenter; it decides what to show and calls back through the
 * PlayerView methods, which either update views or send command broadcasts from the host activity.
 * Service state reaches the presenter in two ways: once from the binder when the bind completes,
 * then as PLAYER_CONTROLLER broadcasts caught by the registered receiver. Registering, binding and
 * undoing them all happen only when the presenter calls for them, and both undo steps return
 * quietly when there is nothing to undo.
 */
package ua.wellarix.mobile.player.ui.player

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.WellarixBroadcasts
import ua.wellarix.mobile.player.R
import ua.wellarix.mobile.player.databinding.FragmentPlayerBinding
import ua.wellarix.mobile.player.service.PlayerAction
import ua.wellarix.mobile.player.service.PlayerService
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.mobile.player.ui.entity.SpeedSettings
import ua.wellarix.mobile.player.util.sendPlayPauseBroadcast
import ua.wellarix.mobile.player.util.sendRewindBackwardsBroadcast
import ua.wellarix.mobile.player.util.sendRewindForwardBroadcast
import ua.wellarix.mobile.player.util.sendSeekToBroadcast
import ua.wellarix.mobile.player.util.sendSpeedChangedBroadcast
import ua.wellarix.mobile.player.util.sendStartPlayingBroadcast
import ua.wellarix.mobile.player.util.sendStopBroadcast

/**
 * Audiobook player bottom sheet. It drives PlayerService only through PlayerControl broadcasts,
 * follows it through PlayerController broadcasts, and binds to it while attached to learn what
 * it already plays.
 *
 * Click handlers go through the PlayerFragmentClickListener shim; while the controls are
 * disabled each button holds a no-op handler instead.
 */
@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment(R.layout.fragment_player), PlayerView {

    /**
     * Hilt injects this field, and the Moxy binder writes the retained presenter back into it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PlayerPresenter

    /**
     * The binder calls this to obtain the presenter; the book comes from the navigation arguments.
     */
    @ProvidePresenter
    fun providesPresenter(): PlayerPresenter {
        // The book is read from the navigation arguments each time the binder asks, so the
        // presenter already holds it when it is returned.
        presenter.setBookInfo(args.book)
        return presenter
    }

    /**
     * The delegate binds FragmentPlayerBinding to the fragment's root view, so it is usable only
     * while that view exists.
     */
    private val binding: FragmentPlayerBinding by viewBinding(FragmentPlayerBinding::bind)

    /**
     * Read from the fragment's arguments on first access; it carries the book passed to
     * providesPresenter.
     */
    private val args: PlayerFragmentArgs by navArgs()

    /**
     * Records whether bindService succeeded, so registerPlayerService binds at most once and
     * unregisterPlayerService unbinds only what was bound.
     */
    private var playerServiceBound = false

    /**
     * Position updates are not shown while the user drags the progress bar.
     */
    private var isSeeking = false

    private val playerControllerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent, or an action extra that is missing (read as -1) or that fromType does
            // not map, ends the call with nothing forwarded.
            intent ?: return
            val action = PlayerAction.fromType(intent.getIntExtra(WellarixBroadcasts.PLAYER_CONTROL_ACTION, -1)) ?: return
            // Missing extras reach the presenter as an empty path and a zero position and
            // duration.
            presenter.onPlayerActionReceived(
                intent.getStringExtra(WellarixBroadcasts.PLAYER_CONTROL_FILE_PATH) ?: String.EMPTY,
                action,
                intent.getIntExtra(WellarixBroadcasts.PLAYER_CONTROL_ACTION_SEEK_TO_POSITION, 0),
                intent.getIntExtra(WellarixBroadcasts.PLAYER_CONTROL_ACTION_DURATION, 0),
            )
        }
    }

    /**
     * Any binder other than PlayerService's (none under test doubles) reads as a service with no
     * book, so the presenter starts this one.
     */
    private val playerServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val player = service as? PlayerService.PlayerBinder
            // The binder's state is read once, at connection time.
            presenter.playerServiceConnected(
                player?.link ?: String.EMPTY,
                player?.position ?: 0,
                player?.duration ?: 0,
                player?.isPlaying ?: false,
            )
        }

        // playerServiceBound stays true on disconnection, so a later unregisterPlayerService still
        // calls unbindService for this connection.
        override fun onServiceDisconnected(name: ComponentName?) = Unit
    }

    /**
     * The cast relies on the base class building a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The whole player shows at once rather than at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down from expanded hides the sheet instead of stopping
            // at the collapsed height.
            behavior.skipCollapsed = true
        }

    override fun getFragmentId(): Int = R.id.player

    override fun setUpViews() {
        with(binding) {
            // Captions are set once here; which speed is chosen is shown only by bold type through
            // markSpeed.
            firstSpeed.text = speedCaption(SpeedSettings.FIRST_SPEED)
            secondSpeed.text = speedCaption(SpeedSettings.SECOND_SPEED)
            thirdSpeed.text = speedCaption(SpeedSettings.THIRD_SPEED)
            fourthSpeed.text = speedCaption(SpeedSettings.FOURTH_SPEED)

            sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Progress moves during a drag are ignored; only releasing the thumb seeks.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // While this is true, setBookPosition drops updates, so the thumb stays under
                    // the user's finger.
                    isSeeking = true
                }

                // The bar counts seconds; the presenter turns them into milliseconds.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Cleared before seeking, so the next position update is shown again.
                    isSeeking = false
                    presenter.seekToPositionBook(seekBar.progress)
                }
            })
        }

        // Keys as ReviewUpdateFragment sends them, leading space included.
        setFragmentResultListener("REVIEW_UPDATE") { _, bundle ->
            presenter.reviewResponse(
                bundle.getString(" REVIEW_UPDATE_PRODUCT_ID"),
                bundle.getString(" REVIEW_UPDATE_ID"),
            )
        }
    }

    override fun setBookTitle(title: String) {
        binding.tvTitle.text = title
    }

    override fun setBookPreviewTitle(title: String) {
        // The upper-cased preview string goes in parentheses, e.g. "Book (PREVIEW)" when that
        // string is "Preview".
        binding.tvTitle.text = "$title (${resources.getString(R.string.preview).uppercase(Locale.getDefault())})"
    }

    override fun setBookImage(image: String) {
        // Coil loads the image from the given string asynchronously into the view.
        binding.ivIllustration.load(image)
    }

    override fun setBookAuthor(author: String) {
        binding.tvAuthor.text = author
    }

    override fun setBookDuration(hours: Int, minutes: Int, seconds: Int, overallDurationInSeconds: Int) {
        binding.tvOverallProgress.text = timeCaption(hours, minutes, seconds)
        // The bar's max is in seconds, like its progress; e.g. 1, 2, 3 and 3723 give the caption
        // "01:02:03" and a bar of 3723 steps.
        binding.sbProgress.max = overallDurationInSeconds
    }

    override fun setBookPosition(hours: Int, minutes: Int, seconds: Int, currentPositionInSeconds: Int) {
        // The whole update is dropped, not deferred; the first update after release sets both the
        // caption and the thumb.
        if (isSeeking) return
        binding.tvCurrentProgress.text = timeCaption(hours, minutes, seconds)
        binding.sbProgress.progress = currentPositionInSeconds
    }

    override fun enableActionControls() {
        with(binding) {
            // Indices 1 to 7 go to the action buttons and speeds here; index 0 is used only by
            // enableReplayControl.
            ibPlay.setOnClickListener(PlayerFragmentClickListener(this@PlayerFragment, 1))
            ibRewindBackward.setOnClickListener(PlayerFragmentClickListener(this@PlayerFragment, 2))
            ibRewindForward.setOnClickListener(PlayerFragmentClickListener(this@PlayerFragment, 3))
            firstSpeed.setOnClickListener(PlayerFragmentClickListener(this@PlayerFragment, 4))
            secondSpeed.setOnClickListener(PlayerFragmentClickListener(this@PlayerFragment, 5))
            thirdSpeed.setOnClickListener(PlayerFragmentClickListener(this@PlayerFragment, 6))
            fourthSpeed.setOnClickListener(PlayerFragmentClickListener(this@PlayerFragment, 7))
            // Enabling the bar lets the user drag it again; the buttons are restored by their new
            // listeners instead.
            sbProgress.isEnabled = true
            controls().forEach { it.alpha = ENABLED_ALPHA }
        }
    }

    override fun disableActionControls() {
        with(binding) {
            // The no-op handlers keep the buttons clickable but inert, while the seek bar is
            // switched off outright.
            ibPlay.setOnClickListener(::onDisabledPlayClick)
            firstSpeed.setOnClickListener(::onDisabledFirstSpeedClick)
            ibRewindBackward.setOnClickListener(::onDisabledRewindBackwardClick)
            ibRewindForward.setOnClickListener(::onDisabledRewindForwardClick)
            secondSpeed.setOnClickListener(::onDisabledSecondSpeedClick)
            thirdSpeed.setOnClickListener(::onDisabledThirdSpeedClick)
            fourthSpeed.setOnClickListener(::onDisabledFourthSpeedClick)
            sbProgress.isEnabled = false
            // The seven controls are dimmed to 0.4; the seek bar keeps its alpha.
            controls().forEach { it.alpha = DISABLED_ALPHA }
        }
    }

    /**
     * Only the play button comes back, as the replay button; the rest stay disabled.
     */
    override fun enableReplayControl() {
        binding.ibPlay.setOnClickListener(PlayerFragmentClickListener(this, 0))
        binding.ibPlay.alpha = ENABLED_ALPHA
    }

    /**
     * Each of these bolds its own caption and sets the other three back to normal type.
     */
    override fun setFirstSpeedEnabled() = markSpeed(binding.firstSpeed)

    override fun setSecondSpeedEnabled() = markSpeed(binding.secondSpeed)

    override fun setThirdSpeedEnabled() = markSpeed(binding.thirdSpeed)

    override fun setFourthSpeedEnabled() = markSpeed(binding.fourthSpeed)

    override fun hideSpeeds() {
        // All four captions are hidden; no code in this class makes them visible again.
        speeds().forEach { it.isVisible = false }
    }

    override fun setPlayButtonState() {
        // Only the icon changes; the listener stays the same, and the presenter decides whether a
        // click means play or pause.
        binding.ibPlay.setImageResource(android.R.drawable.ic_media_play)
    }

    override fun setPauseButtonState() {
        binding.ibPlay.setImageResource(android.R.drawable.ic_media_pause)
    }

    override fun startPlayingBook(book: AudioBookEntity, progress: Int) {
        // Every command below is sent as a broadcast from the host activity; requireActivity
        // throws if the fragment is detached when the presenter calls.
        requireActivity().sendStartPlayingBroadcast(book, progress)
    }

    override fun changeBookSpeed(bookLink: String) {
        requireActivity().sendSpeedChangedBroadcast(bookLink)
    }

    override fun playPauseBook(bookLink: String) {
        requireActivity().sendPlayPauseBroadcast(bookLink)
    }

    override fun rewindForwardBook(bookLink: String) {
        requireActivity().sendRewindForwardBroadcast(bookLink)
    }

    override fun rewindBackwardBook(bookLink: String) {
        requireActivity().sendRewindBackwardsBroadcast(bookLink)
    }

    override fun stopBook(bookLink: String) {
        requireActivity().sendStopBroadcast(bookLink)
    }

    override fun seekToPositionBook(bookLink: String, position: Int) {
        requireActivity().sendSeekToBroadcast(bookLink, position)
    }

    /**
     * Bound to the activity, so that unbinding uses the same context whatever the fragment's
     * state by then.
     */
    override fun registerPlayerService() {
        if (playerServiceBound) return
        val activity = requireActivity()
        // BIND_AUTO_CREATE starts the service if needed; if bindService returns false the flag
        // stays false, so a later call tries again.
        playerServiceBound = activity.bindService(
            Intent(activity, PlayerService::class.java),
            playerServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun unregisterPlayerService() {
        if (!playerServiceBound) return
        // The flag is cleared first, so even if unbinding throws, the fragment counts itself
        // unbound and does not try again.
        playerServiceBound = false
        // runCatching absorbs the exception unbindService raises for an unknown connection, and
        // the one requireActivity raises once detached.
        runCatching { requireActivity().unbindService(playerServiceConnection) }
    }

    override fun registerReceivers() {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; ContextCompat applies the
        // flag on every API level.
        ContextCompat.registerReceiver(
            requireActivity(),
            playerControllerReceiver,
            IntentFilter(WellarixBroadcasts.PLAYER_CONTROLLER),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun unregisterReceivers() {
        // Unregistering a receiver that is not registered throws; nothing else needs handling.
        runCatching { requireActivity().unregisterReceiver(playerControllerReceiver) }
    }

    override fun openReviewUpdate(productId: String, productTitle: String) {
        // The product id and title become the review screen's navigation arguments.
        navigate(PlayerFragmentDirections.playerToReviewUpdate(productId, productTitle))
    }

    override fun setPreviewResult(productId: String) {
        // The bundle holds the id under PRODUCT_ID, for the listener registered for this request
        // key.
        setFragmentResult(
            PLAYER_PREVIEW_RESULT_REQUEST_KEY,
            bundleOf(PLAYER_PREVIEW_PRODUCT_ID_KEY to productId)
        )
    }

    private fun markSpeed(chosen: TextView) {
        // Views are compared by identity, so exactly one caption is bold after each call.
        speeds().forEach { speed ->
            speed.setTypeface(null, if (speed == chosen) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    private fun speeds(): List<TextView> =
        with(binding) { listOf(firstSpeed, secondSpeed, thirdSpeed, fourthSpeed) }

    /**
     * Seven views: the three buttons and the four speeds; the seek bar is disabled instead of
     * dimmed, so it is not listed.
     */
    private fun controls(): List<View> =
        with(binding) { listOf(ibPlay, ibRewindBackward, ibRewindForward) } + speeds()

    /**
     * %02d pads to two digits but never cuts, so 100 hours, 5 minutes and 9 seconds print as
     * "100:05:09".
     */
    private fun timeCaption(hours: Int, minutes: Int, seconds: Int): String =
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)

    /**
     * The speed value itself, e.g. "1.25x".
     */
    private fun speedCaption(speed: SpeedSettings): String =
        "${DecimalFormat("0.##").format(speed.speed)}x"

    companion object {

        /**
         * The preview result, read by DetailedFragment.
         */
        const val PLAYER_PREVIEW_RESULT_REQUEST_KEY = "PLAYER_PREVIEW_RESULT_REQUEST_KEY"
        /**
         * The key under which the product id sits in the preview result bundle.
         */
        const val PLAYER_PREVIEW_PRODUCT_ID_KEY = "PRODUCT_ID"

        private const val ENABLED_ALPHA = 1f
        /**
         * The alpha of dimmed controls while they take no action.
         */
        private const val DISABLED_ALPHA = 0.4f

        /**
         * Handlers PlayerFragmentClickListener calls, by index 0 to 7.
         */
        @JvmStatic
        fun onReplayClick(fragment: PlayerFragment, view: View) = fragment.presenter.replayButtonClicked()

        /**
         * Each of these handlers ignores the clicked view and forwards to one presenter method,
         * reaching the presenter through the fragment passed in.
         */
        @JvmStatic
        fun onPlayPauseClick(fragment: PlayerFragment, view: View) = fragment.presenter.playPauseButtonClicked()

        @JvmStatic
        fun onRewindBackwardClick(fragment: PlayerFragment, view: View) = fragment.presenter.rewindBackwardsButtonClicked()

        @JvmStatic
        fun onRewindForwardClick(fragment: PlayerFragment, view: View) = fragment.presenter.rewindForwardButtonClicked()

        @JvmStatic
        fun onFirstSpeedClick(fragment: PlayerFragment, view: View) = fragment.presenter.firstSpeedClicked()

        @JvmStatic
        fun onSecondSpeedClick(fragment: PlayerFragment, view: View) = fragment.presenter.secondSpeedClicked()

        @JvmStatic
        fun onThirdSpeedClick(fragment: PlayerFragment, view: View) = fragment.presenter.thirdSpeedClicked()

        @JvmStatic
        fun onFourthSpeedClick(fragment: PlayerFragment, view: View) = fragment.presenter.fourthSpeedClicked()

        /**
         * Handlers of the disabled controls: the click is taken and nothing happens.
         */
        @JvmStatic
        fun onDisabledPlayClick(view: View) = Unit

        /**
         * Each disabled handler has the shape of View.OnClickListener, so its method reference can
         * stand in as the button's listener.
         */
        @JvmStatic
        fun onDisabledRewindBackwardClick(view: View) = Unit

        @JvmStatic
        fun onDisabledRewindForwardClick(view: View) = Unit

        @JvmStatic
        fun onDisabledFirstSpeedClick(view: View) = Unit

        @JvmStatic
        fun onDisabledSecondSpeedClick(view: View) = Unit

        @JvmStatic
        fun onDisabledThirdSpeedClick(view: View) = Unit

        @JvmStatic
        fun onDisabledFourthSpeedClick(view: View) = Unit
    }
}
