/*
 * Declares the commands a presenter can send to the main screen, on top of those inherited from
 * BaseMvpView. Each method's annotation decides whether the generated view state keeps the call
 * for replay. An @AddToEndSingle call is queued, and it replaces any earlier queued call of the
 * same kind. A @Skip call reaches only the views attached at that moment.
 */
package ua.wellarix.ui.main

import android.content.Intent
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

interface MainView : BaseMvpView {

    @AddToEndSingle
    fun hideMainToolbar()

    @AddToEndSingle
    fun showMainToolbar()

    @AddToEndSingle
    fun hideMainBottomBar()

    @AddToEndSingle
    fun showMainBottomBar()

    @Skip
    fun stopAudioBook(bookLink: String)

    @Skip
    fun unregisterPlayerService()

    @Skip
    fun registerReceivers()

    @Skip
    fun unregisterReceivers()

    @AddToEndSingle
    fun showPlayer(bookImage: String, bookTitle: String)

    @AddToEndSingle
    fun hidePlayer()

    @AddToEndSingle
    fun enableActionControls()

    @AddToEndSingle
    fun disableActionControls()

    @Skip
    fun playPauseBook(bookLink: String)

    @Skip
    fun openPlayer(book: AudioBookEntity)

    @Skip
    fun volumeBtnClicked(keyCode: Int)

    @AddToEndSingle
    fun showToolbarShadow()

    @AddToEndSingle
    fun hideToolbarShadow()

    @AddToEndSingle
    fun setPlayButtonState()

    @AddToEndSingle
    fun setPauseButtonState()

    @AddToEndSingle
    fun hideCorporateMenuItem()

    /** The screens start once there is a session: they load nothing without its token. */
    @AddToEndSingle
    fun startScreens()

    @AddToEndSingle
    fun showCorporateMenuItem()

    @Skip
    fun sendPurchaseInfoBroadcast(resultCode: Int, data: Intent?)

    @Skip
    fun cancelAllWorkers()

    @Skip
    fun launchSynchronizationWorker()
}
