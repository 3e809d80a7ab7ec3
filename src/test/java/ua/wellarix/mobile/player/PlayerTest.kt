/*
 * Tests the audiobook player end to end. The setup signs in, applies a promo code and adds the
 * book to the reading list so that the server hands back a stream link. Each test then opens the
 * player fragment and reads the playback state through the PlayerService binder. `service` and
 * `player` are looked up on every access, so they follow the current service even after a test
 * destroys it and hosts it again. Playback time moves forward by idling the main looper in `play`
 * and `AppHost.settle`.
 */
package ua.wellarix.mobile.player

import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.PopularNavigationDirections
import ua.wellarix.R
import ua.wellarix.mobile.domain.enums.NotificationType
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.player.service.PlayerService
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.mobile.player.ui.player.PlayerFragment
import ua.wellarix.mobile.worker.SynchronizationWorker
import ua.wellarix.ui.main.userbooks.MyBooks

/** The audiobook player, its service and the main shell's mini-player, from the app's start. */
class PlayerTest : AppTest() {
    companion object {
        /** The lengths of the server's audiobook and of its preview. */
        private const val BOOK_MS = 60_000
        private const val PREVIEW_MS = 2_000
    }

    private lateinit var activity: ua.wellarix.ui.main.MainActivity
    /**
     * This is a getter, not a stored value, so after service.destroy() and hostServices() it
     * returns the newly hosted controller.
     */
    @Suppress("UNCHECKED_CAST")
    private val service get() = AppHost.services[PlayerService::class.java.name] as ServiceController<PlayerService>
    /**
     * Binding with a null intent returns the PlayerBinder, and because each access binds again, it
     * always reflects the controller's current service.
     */
    private val player get() = service.get().onBind(null) as PlayerService.PlayerBinder
    private val base get() = AppHost.server.baseUrl()
    private lateinit var book: AudioBookEntity

    /** A subscriber, with the book's stream link as the server hands it out. */
    @Before
    fun setUp() {
        activity = AppHost.launch().get()
        AppHost.signIn(activity, "+380508880001")
        // The code grants library "9", the library id the book entity below carries, so that the
        // reading-list call can succeed for this user.
        runBlocking { activity.userInteractor.applyPromoCode("WELLARIX30", "9") }
        val links = MyBooks.call("PUT", "product/readinglist/add?productId=100201").second
        // The response escapes slashes as "\/", so the captured URL is unescaped before use; the
        // !! makes setUp fail if no linkUrl is present.
        val stream = Regex("\"linkUrl\":\"([^\"]+)\"").find(links)!!.groupValues[1].replace("\\/", "/")
        book = AudioBookEntity("100201", "9", stream, "Kobzar (audio)", "", "Taras Shevchenko")
    }

    private fun nav() = AppHost.navHost(activity).navController

    private fun open(book: AudioBookEntity) {
        nav().navigate(PopularNavigationDirections.toPlayer(book))
        // Waits until the service is playing and has loaded this exact link, which tells the new
        // book apart from anything played before.
        assertTrue(AppHost.waitFor { player.isPlaying && player.link == book.bookLink })
    }

    /**
     * Takes the last PlayerFragment among the host's child fragments, so a reopened player's view
     * is the one used.
     */
    private fun sheet(id: Int): View =
        (AppHost.navHost(activity).childFragmentManager.fragments
            .last { it is PlayerFragment }).requireView().findViewById<View>(id)!!

    private fun click(id: Int) {
        sheet(id).performClick()
        // The 300 ms settle lets the click reach the service before the next assertion reads its
        // state.
        AppHost.settle(300)
    }

    private fun drag(seconds: Int) = AppHost.seek(sheet(R.id.sb_progress) as SeekBar, seconds)

    /** Lets playback run a little past [millis] (the served MP3s end a few frames after their whole seconds). */
    private fun play(millis: Int) {
        // The extra 100 ms covers the trailing frames, so for example play(PREVIEW_MS) idles 2,100
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis + 100L))
        AppHost.settle(300)
    }

    private fun bold(id: Int) = (sheet(id) as TextView).typeface?.style == Typeface.BOLD

    @Test
    fun playsPausesSeeksRewindsAndOffersTheReviewAtTheEnd() {
        open(book)
        click(R.id.ib_play)
        assertTrue(!player.isPlaying)
        click(R.id.ib_play)
        assertTrue(player.isPlaying)
        // Worked steps: dragging to 20 s, then forward adds 15 (35), then two backward steps
        // remove 15 each (5); positions are compared in whole seconds.
        drag(20)
        assertEquals(20, player.position / 1000)
        click(R.id.ib_rewind_forward)
        assertEquals(35, player.position / 1000)
        click(R.id.ib_rewind_backward)
        click(R.id.ib_rewind_backward)
        assertEquals(5, player.position / 1000)
        // Idling a full book length from 5 s runs past the end, and reaching the end opens the
        // review screen.
        play(BOOK_MS)
        assertTrue(AppHost.waitFor { nav().currentDestination?.id == R.id.reviewUpdate })
    }

    @Test
    fun stopsAPreviewAtItsEndWithItsResult() {
        var result: String? = null
        val host = AppHost.navHost(activity)
        host.childFragmentManager.setFragmentResultListener(PlayerFragment.PLAYER_PREVIEW_RESULT_REQUEST_KEY, activity) { _, bundle ->
            result = bundle.getString(PlayerFragment.PLAYER_PREVIEW_PRODUCT_ID_KEY)
        }
        // With a preview link and isPreview set, the player posts the product id as a fragment
        // result at the end and leaves the player destination.
        open(book.copy(bookLink = "${base}files/preview/100201.mp3", isPreview = true))
        play(PREVIEW_MS)
        assertTrue(AppHost.waitFor { result == "100201" })
        assertTrue(nav().currentDestination?.id != R.id.player)
    }

    @Test
    fun keepsTheChosenSpeed() {
        open(book)
        // The third speed button stores 1.5 in the service's settings, and reopening reads that
        // value back to make the same button bold.
        click(R.id.third_speed)
        assertEquals(1.5f, service.get().settingsInteractor.playerSpeed)
        AppHost.back(activity)
        AppHost.settle(300)
        nav().navigate(PopularNavigationDirections.toPlayer(book))
        AppHost.settle(500)
        assertTrue(bold(R.id.third_speed) && !bold(R.id.first_speed))
    }

    @Test
    fun resumesAtTheSavedPosition() {
        open(book)
        drag(30)
        click(R.id.ib_play)
        // Pausing saves the position in whole seconds under the book id, and the wait makes sure
        // it is stored before the service is destroyed.
        assertTrue(AppHost.waitFor { runBlocking { service.get().settingsInteractor.loadAudioBookProgress("100201") } == Either.Right(30) })
        AppHost.back(activity)
        service.destroy()
        // A freshly hosted service has no position in memory, so the 30 s after reopening must
        // come from the saved progress.
        AppHost.hostServices()
        open(book)
        assertEquals(30, player.position / 1000)
    }

    @Test
    fun playsOnInTheServiceWithTheMiniPlayerAndSyncsTheProgress() {
        open(book)
        // Starting playback puts the service in the foreground with a notification on the PLAYER
        // type's channel.
        assertEquals(NotificationType.PLAYER.channelId, shadowOf(service.get()).lastForegroundNotification.channelId)
        AppHost.back(activity)
        AppHost.settle(300)
        // After back, the service keeps playing for 5 s while the main shell shows the mini-player
        // with the book's title.
        play(5_000)
        assertTrue(player.isPlaying)
        assertTrue(activity.findViewById<View>(R.id.player_wrapper)!!.isVisible)
        assertEquals("Kobzar (audio)", activity.findViewById<TextView>(R.id.tv_player_title)!!.text.toString())
        AppHost.tap(activity, "ib_player_play")
        assertTrue(AppHost.waitFor { !player.isPlaying })
        // Pausing from the mini-player saves 5 s locally, and the synchronization worker then
        // sends it to the server, where the book details report it as audio progress.
        assertTrue(AppHost.waitFor { runBlocking { service.get().settingsInteractor.loadAudioBookProgress("100201") } == Either.Right(5) })
        AppHost.runWorker(SynchronizationWorker::class.java)
        // bookInteractor is a private field of the presenter, so reflection reaches it in order to
        // load details the way the app does.
        val books = activity.presenter.javaClass.getDeclaredField("bookInteractor").apply { isAccessible = true }
            .get(activity.presenter) as BookInteractor
        val details = runBlocking { books.loadBookDetails("100201") } as Either.Right
        assertEquals(5L, details.b.progress?.audio)
    }
}
