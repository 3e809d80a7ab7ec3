/*
 * Defines the calls a player presenter makes on its screen: book title, preview title, image,
 * author, duration and position, control and speed toggles, the play or pause button state,
 * playback actions addressed by a book link, service and receiver registration, and review or
 * preview results. Each method's Moxy strategy decides what happens when no screen is attached.
 * AddToEndSingle keeps the latest call of that kind and re-applies it when a view attaches. Skip
 * delivers only to views attached at that moment.
 */
package ua.wellarix.mobile.player.ui.player

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

interface PlayerView : BaseMvpView {
    @Skip
    fun dismiss()

    @AddToEndSingle
    fun setBookTitle(title: String)

    @AddToEndSingle
    fun setBookPreviewTitle(title: String)

    @AddToEndSingle
    fun setBookImage(image: String)

    @AddToEndSingle
    fun setBookAuthor(author: String)

    @AddToEndSingle
    fun setBookDuration(hours: Int, minutes: Int, seconds: Int, overallDurationInSeconds: Int)

    @AddToEndSingle
    fun setBookPosition(hours: Int, minutes: Int, seconds: Int, currentPositionInSeconds: Int)

    @AddToEndSingle
    fun enableActionControls()

    @AddToEndSingle
    fun disableActionControls()

    @AddToEndSingle
    fun enableReplayControl()

    @AddToEndSingle
    fun setFirstSpeedEnabled()

    @AddToEndSingle
    fun setSecondSpeedEnabled()

    @AddToEndSingle
    fun setThirdSpeedEnabled()

    @AddToEndSingle
    fun setFourthSpeedEnabled()

    @AddToEndSingle
    fun hideSpeeds()

    @AddToEndSingle
    fun setPlayButtonState()

    @AddToEndSingle
    fun setPauseButtonState()

    /**
     * Because these are Skip, a reattached screen is never told again to start, seek or stop a
     * book.
     */
    @Skip
    fun startPlayingBook(book: AudioBookEntity, progress: Int)

    @Skip
    fun changeBookSpeed(bookLink: String)

    @Skip
    fun playPauseBook(bookLink: String)

    @Skip
    fun rewindForwardBook(bookLink: String)

    @Skip
    fun rewindBackwardBook(bookLink: String)

    @Skip
    fun stopBook(bookLink: String)

    @Skip
    fun seekToPositionBook(bookLink: String, position: Int)

    @Skip
    fun registerPlayerService()

    @Skip
    fun unregisterPlayerService()

    @Skip
    fun registerReceivers()

    @Skip
    fun unregisterReceivers()

    @Skip
    fun openReviewUpdate(productId: String, productTitle: String)

    @Skip
    fun setPreviewResult(productId: String)
}
