package ua.wellarix.ui.main

import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.interactor.AuthInteractor
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.player.service.PlayerAction
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import javax.inject.Inject

/**
 * The main shell's session and mini-player. Nobody signed in means a guest session is opened at
 * the server first; a signed-in account gets the synchronization worker, and the corporate library
 * tab follows the user's subscriptions.
 */
@InjectViewState
class MainPresenter @Inject constructor(
    private val userInteractor: UserInteractor,
    private val authInteractor: AuthInteractor,
    private val bookInteractor: BookInteractor,
    private val analytics: FirebaseAnalytics
) : BaseMvpPresenter<MainView>() {

    /** The audiobook the player service last reported, or null while nothing plays. */
    private var playingBook: AudioBookEntity? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startSession()
    }

    /**
     * Receivers follow the attached activity, so a recreated activity registers its own.
     */
    override fun attachView(view: MainView?) {
        super.attachView(view)
        viewState.registerReceivers()
    }

    override fun detachView(view: MainView?) {
        // Runs before super.detachView so the commands still reach the attached view.
        viewState.unregisterReceivers()
        viewState.unregisterPlayerService()
        super.detachView(view)
    }

    private fun startSession() {
        launch {
            if (!authInteractor.isUserSignedIn) authInteractor.guestSignIn()
            viewState.startScreens()
            sessionStarted()
        }
    }

    /**
     * Called on start and after a sign-in: the account's workers, push token and menu.
     */
    fun sessionStarted() {
        launch {
            if (userInteractor.isUserSignedIn() && !userInteractor.isUserSignedInAsGuest()) {
                viewState.launchSynchronizationWorker()
            }
            userInteractor.updateUserInfo()
            updateCorporateMenuItem()
        }
    }

    private suspend fun updateCorporateMenuItem() {
        when (val either = userInteractor.userHasActiveCorporateSubscription()) {
            is Either.Right -> if (either.b) viewState.showCorporateMenuItem() else viewState.hideCorporateMenuItem()
            is Either.Left -> viewState.hideCorporateMenuItem()
        }
    }

    /**
     * The session and the account's downloaded books go, the workers stop, and a guest session
     * takes over.
     */
    fun signOut() {
        launch {
            viewState.cancelAllWorkers()
            playingBook?.let { viewState.stopAudioBook(it.bookLink) }
            bookInteractor.deleteAllBookFiles()
            userInteractor.signOut()
            startSession()
        }
    }

    fun destinationChanged(isTopLevel: Boolean) {
        if (isTopLevel) viewState.showMainBottomBar() else viewState.hideMainBottomBar()
    }

    /**
     * What the player service reports: the mini-player shows the book while it plays or pauses,
     * and goes when playback stops.
     */
    fun playerStateChanged(action: PlayerAction?, book: AudioBookEntity?) {
        when (action) {
            PlayerAction.ACTION_PLAY, PlayerAction.ACTION_SEEK_TO, PlayerAction.ACTION_SET_MAX -> {
                showPlayer(book)
                viewState.setPauseButtonState()
                viewState.enableActionControls()
            }
            PlayerAction.ACTION_PAUSE, PlayerAction.ACTION_COMPLETED -> {
                showPlayer(book)
                viewState.setPlayButtonState()
                viewState.enableActionControls()
            }
            PlayerAction.ACTION_BUFFERING -> {
                showPlayer(book)
                viewState.disableActionControls()
            }
            PlayerAction.ACTION_STOP -> {
                playingBook = null
                viewState.hidePlayer()
            }
            else -> {}
        }
    }

    private fun showPlayer(book: AudioBookEntity?) {
        book ?: return
        playingBook = book
        viewState.showPlayer(book.bookImage, book.bookTitle)
    }

    fun playerClicked() {
        playingBook?.let { viewState.openPlayer(it) }
    }

    fun playPauseClicked() {
        playingBook?.let { viewState.playPauseBook(it.bookLink) }
    }

    fun stopPlayer() {
        playingBook?.let { viewState.stopAudioBook(it.bookLink) }
    }

    fun volumeBtnClicked(keyCode: Int) {
        viewState.volumeBtnClicked(keyCode)
    }

    fun purchaseResultReceived(resultCode: Int, data: Intent?) {
        viewState.sendPurchaseInfoBroadcast(resultCode, data)
    }
}
