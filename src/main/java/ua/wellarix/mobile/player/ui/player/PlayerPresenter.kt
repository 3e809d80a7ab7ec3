/*
 * Drives an audiobook player screen: it keeps a copy of the book given through setBookInfo, has
 * the view bind to a playback service while attached, and turns service callbacks into button
 * states, time readouts and dismissal. Service events and connection info are matched by file path
 * against the book's link, so reports about another file are ignored. Playback resumes from stored
 * progress unless the book is a preview. Speed choices are saved through the settings interactor
 * before the view is told to apply them.
 */
package ua.wellarix.mobile.player.ui.player

import android.os.Build
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.interactor.PlayerSettingsInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.player.service.PlayerAction
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.mobile.player.ui.entity.SpeedSettings

@InjectViewState
class PlayerPresenter @Inject constructor(
    private val settingsInteractor: PlayerSettingsInteractor
) : BaseMvpPresenter<PlayerView>() {

    /**
     * Makes the review prompt open at most once per presenter instance, even if ACTION_REVIEW
     * arrives repeatedly.
     */
    private var bookReviewOpened = false
    /**
     * Until setBookInfo runs this holds an empty default entity, and onFirstViewAttach shows
     * whatever fields it has at that moment.
     */
    private var book: AudioBookEntity = AudioBookEntity()

    /**
     * Runs on every attach, so receivers and service binding are set up again each time the view
     * returns.
     */
    override fun attachView(view: PlayerView?) {
        super.attachView(view)
        viewState.registerReceivers()
        viewState.startPlayerService()
        viewState.registerPlayerService()
    }

    /**
     * Unregistering happens before super.detachView, while the view is still attached.
     */
    override fun detachView(view: PlayerView?) {
        viewState.unregisterReceivers()
        viewState.unregisterPlayerService()
        super.detachView(view)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.run {
            setPlayButtonState()
            // Controls stay disabled until the service reports ACTION_SET_MAX or the connection
            // shows this book is already loaded.
            disableActionControls()
            checkSpeedSettings()
            setBookAuthor(book.bookAuthor)
            setBookImage(book.bookImage)

            if (book.isPreview) {
                setBookPreviewTitle(book.bookTitle)
            } else {
                setBookTitle(book.bookTitle)
            }
        }
    }

    private fun changeAudioBookSpeed() {
        viewState.changeBookSpeed(book.bookLink)
    }

    private fun checkBookPreviewLimit() {
        if (book.isPreview) {
            viewState.setPreviewResult(book.bookId)
            viewState.dismiss()
        }
    }

    private fun checkBookReviewState() {
        if (!book.isPreview && !bookReviewOpened) {
            bookReviewOpened = true
            viewState.openReviewUpdate(book.bookId, book.bookTitle)
        }
    }

    /**
     * Below API 23 the speed choices are hidden; otherwise the stored speed marks one button, and
     * a value that matches no SpeedSettings entry marks none.
     */
    private fun checkSpeedSettings() {
        if (Build.VERSION.SDK_INT < 23) {
            viewState.hideSpeeds()
        } else {
            when (SpeedSettings.fromSpeedValue(settingsInteractor.playerSpeed)) {
                SpeedSettings.FIRST_SPEED -> viewState.setFirstSpeedEnabled()
                SpeedSettings.SECOND_SPEED -> viewState.setSecondSpeedEnabled()
                SpeedSettings.THIRD_SPEED -> viewState.setThirdSpeedEnabled()
                SpeedSettings.FOURTH_SPEED -> viewState.setFourthSpeedEnabled()
                null -> Unit
            }
        }
    }

    /**
     * After a stop only replay stays usable, and both time readouts reset to zero.
     */
    private fun enableAudioBookReplay() {
        viewState.run {
            disableActionControls()
            enableReplayControl()
            setPlayButtonState()
        }

        setBookDuration(0)
        setBookPosition(0)
    }

    /**
     * Integer division turns milliseconds into whole seconds, dropping the remainder, which are
     * then split; for example 3,725,400 ms gives 3725 s, shown as 1 h 2 min 5 s. The last argument
     * passed is that total in seconds.
     */
    private fun setBookDuration(duration: Int) {
        val millisecond = duration / TimeUnit.SECONDS.toMillis(1).toInt()
        val seconds = millisecond % 60
        val minutes = millisecond / 60 % 60
        val hours = millisecond / 60 / 60 % 60

        viewState.setBookDuration(hours, minutes, seconds, millisecond)
    }

    /**
     * Same split as setBookDuration, applied to the current playback position.
     */
    private fun setBookPosition(position: Int) {
        val millisecond = position / TimeUnit.SECONDS.toMillis(1).toInt()
        val seconds = millisecond % 60
        val minutes = millisecond / 60 % 60
        val hours = millisecond / 60 / 60 % 60

        viewState.setBookPosition(hours, minutes, seconds, millisecond)
    }

    private fun startPlayingAudioBook() {
        // Runs in a coroutine launched from the presenter, so the progress lookup happens there.
        launch {
            viewState.disableActionControls()

            if (book.isPreview) {
                viewState.startPlayingBook(book, 0)
            } else {
                // Stored progress is in seconds and is scaled to milliseconds, e.g. 90 becomes
                // 90000; a Left result or a null value falls back to 0.
                val lastPlayedPosition =
                    (settingsInteractor.loadAudioBookProgress(book.bookId) as? Either.Right<Int>)?.b
                        ?.times(TimeUnit.SECONDS.toMillis(1).toInt())
                        ?: 0

                viewState.startPlayingBook(book, lastPlayedPosition)
            }
        }
    }

    /**
     * Each speed handler saves the setting only if it differs, then re-marks the buttons and asks
     * the view to apply the speed to the current link; a repeat click does nothing.
     */
    fun firstSpeedClicked() {
        val speed = SpeedSettings.FIRST_SPEED
        if (speed.speed != settingsInteractor.playerSpeed) {
            settingsInteractor.playerSpeed = speed.speed

            checkSpeedSettings()
            changeAudioBookSpeed()
        }
    }

    fun fourthSpeedClicked() {
        val speed = SpeedSettings.FOURTH_SPEED
        if (speed.speed != settingsInteractor.playerSpeed) {
            settingsInteractor.playerSpeed = speed.speed

            checkSpeedSettings()
            changeAudioBookSpeed()
        }
    }

    fun onPlayerActionReceived(
        filePath: String,
        playerAction: PlayerAction,
        seekToPosition: Int,
        duration: Int
    ) {
        // Events for any other file path are dropped.
        if (filePath == book.bookLink) {
            when (playerAction) {
                PlayerAction.ACTION_SEEK_TO -> setBookPosition(seekToPosition)
                PlayerAction.ACTION_SET_MAX -> {
                    setBookDuration(duration)
                    viewState.enableActionControls()
                }
                PlayerAction.ACTION_PAUSE, PlayerAction.ACTION_COMPLETED -> viewState.setPlayButtonState()
                PlayerAction.ACTION_PLAY -> viewState.setPauseButtonState()
                // A preview reports its result and closes the screen on stop; the replay reset
                // runs in either case.
                PlayerAction.ACTION_STOP -> {
                    checkBookPreviewLimit()
                    enableAudioBookReplay()
                }
                PlayerAction.ACTION_REVIEW -> checkBookReviewState()
                else -> Unit
            }
        }
    }

    fun playPauseButtonClicked() {
        viewState.playPauseBook(book.bookLink)
    }

    fun playerServiceConnected(
        filePath: String,
        currentPosition: Int,
        duration: Int,
        isPlaying: Boolean
    ) {
        // A different loaded file means this book is not in the service yet, so playback is
        // started; otherwise the screen syncs to the running session.
        if (filePath != book.bookLink) {
            startPlayingAudioBook()
        } else {
            setBookDuration(duration)
            setBookPosition(currentPosition)

            if (isPlaying) viewState.setPauseButtonState() else viewState.setPlayButtonState()
            viewState.enableActionControls()
        }
    }

    fun replayButtonClicked() {
        startPlayingAudioBook()
    }

    fun reviewResponse(productId: String?, reviewId: String?) {
        // Closes only when the response concerns this book; reviewId is not used.
        if (productId == book.bookId) viewState.dismiss()
    }

    fun rewindBackwardsButtonClicked() {
        viewState.rewindBackwardBook(book.bookLink)
    }

    fun rewindForwardButtonClicked() {
        viewState.rewindForwardBook(book.bookLink)
    }

    fun secondSpeedClicked() {
        val speed = SpeedSettings.SECOND_SPEED
        if (speed.speed != settingsInteractor.playerSpeed) {
            settingsInteractor.playerSpeed = speed.speed

            checkSpeedSettings()
            changeAudioBookSpeed()
        }
    }

    fun seekToPositionBook(position: Int) {
        // The position arrives in seconds and goes to the view in milliseconds, e.g. 75 becomes
        // 75000.
        viewState.seekToPositionBook(book.bookLink, position * TimeUnit.SECONDS.toMillis(1).toInt())
    }

    fun setBookInfo(bookInfo: AudioBookEntity) {
        // Stores a copy rather than the caller's instance.
        book = bookInfo.copy()
    }

    fun thirdSpeedClicked() {
        val speed = SpeedSettings.THIRD_SPEED
        if (speed.speed != settingsInteractor.playerSpeed) {
            settingsInteractor.playerSpeed = speed.speed

            checkSpeedSettings()
            changeAudioBookSpeed()
        }
    }
}
