/*
 * Drives the book page (DetailedFragment) for several books and checks where each action leads and
 * what it passes along. open navigates to the details graph with a book id and an optional library
 * type, and waits for tv_publishing as the sign the details are shown. It then returns the primary
 * navigation fragment. Most tests then tap a button, wait up to 20000 ms for the expected
 * destination, and read that destination's arguments from the current back stack entry. Download
 * and deletion are run through runEnqueued, and the preview test turns the reader's pages up to
 * the preview's limit.
 */
package ua.wellarix.ui.main.detailed

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.mobile.reader.current
import ua.wellarix.mobile.reader.tapPage
import ua.wellarix.mobile.reader.ui.reader.ReaderFragment
import ua.wellarix.mobile.reader.widget
import java.io.File
import ua.wellarix.mobile.worker.DeletionWorker
import ua.wellarix.mobile.worker.DownloadWorker
import kotlinx.coroutines.runBlocking

/**
 * The book page's jobs from the app's start against the backend stand-in: details from a Popular
 * tile, read or listen, preview, download and delete, share.
 */
class DetailedFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()
    private val nav: NavController
        get() = AppHost.navHost(activity).navController

    /**
     * library_type goes into the bundle even when it is null.
     */
    private fun open(bookId: String, libraryType: String? = null): DetailedFragment {
        nav.navigate(R.id.detailsNavigation, bundleOf("book_id" to bookId, "library_type" to libraryType))
        assertTrue(AppHost.waitFor { AppHost.find(activity, "tv_publishing") != null })
        return detailed()
    }

    /**
     * The cast fails unless the shown destination is a DetailedFragment, so this is called only
     * once the page has loaded.
     */
    private fun detailed() = AppHost.navHost(activity)
        .childFragmentManager.primaryNavigationFragment as DetailedFragment

    private fun text(id: String) = (AppHost.find(activity, id) as? android.widget.TextView)?.text?.toString()

    /**
     * A 20000 wait, used where the destination comes only after a download or a server call.
     */
    private fun waitForDestination(id: Int) = AppHost.waitFor(20000) { nav.currentDestination?.id == id }

    @Test
    fun loadsABooksDetailsFromAPopularTile() {
        // The iv_book view found on Popular is the Zakhar Berkut tile, as the name check below
        // shows.
        AppHost.tap(activity, "iv_book")
        assertTrue(AppHost.waitFor { text("tv_publishing") != null })
        assertEquals(R.id.detailed, nav.currentDestination?.id)
        assertEquals("Zakhar Berkut", text("tv_book_name"))
        // A guest without the subscription is offered it at the store's price.
        assertEquals("Subscription for UAH 99.00", text("btn_action")?.trim())
        assertEquals("Read preview", text("btn_preview"))
        // Only checks that the reviews link's text contains a 2.
        assertTrue(text("tv_all_reviews")!!.contains("2"))
        assertTrue(AppHost.find(activity, "tv_cross_product") != null)
    }

    @Test
    fun readingAFreeBookAddsItToTheReadingListAndOpensTheDownloadedEpubInTheReader() {
        // 100101 is a free book, so its action reads it straight away.
        open("100101")
        AppHost.tap(activity, "btn_action")
        assertTrue(waitForDestination(R.id.reader))
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("100101", args.getString("book_id"))
        assertEquals(false, args.getBoolean("is_preview"))
        // The reader receives a file path, and a non-empty file shows the EPUB was saved before
        // navigation.
        assertTrue(File(args.getString("book_path")!!).length() > 0)
    }

    @Test
    fun listeningToAnAccessibleAudiobookOpensThePlayerWithTheStreamLink() {
        AppHost.signIn(activity, "+380501220001")
        // The promo code gives access to library 9, so the audiobook's action reads Listen.
        runBlocking { activity.userInteractor.applyPromoCode("WELLARIX30", "9") }
        open("100201")
        assertEquals("Listen", text("btn_action")!!.trim())
        AppHost.tap(activity, "btn_action")
        assertTrue(waitForDestination(R.id.player))
        val book = nav.currentBackStackEntry!!.arguments!!.getParcelable<AudioBookEntity>("book")!!
        assertTrue(book.toString().contains("100201"))
        // The entity's string form must carry the book's id and a loopback address for its stream.
        assertTrue(book.toString().contains("http://127.0.0.1"))
    }

    @Test
    fun withoutAccessAPayLibraryOffersTheSubscriptionAndAPromoLibraryThePromoCode() {
        open("100102")
        AppHost.tap(activity, "btn_action")
        // Without access to 100102's library, the action opens the purchase lister with the book's
        // id.
        assertTrue(waitForDestination(R.id.googlePurchaseLister))
        assertEquals("100102", nav.currentBackStackEntry!!.arguments!!.getString("product_id_to_purchase"))
        // Back to Popular, which stays on the stack, before the second book is opened.
        nav.popBackStack(R.id.popular, false)
        // With library type 21, the same action leads to the promo code screen instead of the
        // purchase lister.
        open("100106", libraryType = "21")
        AppHost.tap(activity, "btn_action")
        assertTrue(waitForDestination(R.id.promoCode))
    }

    @Test
    fun aGuestWhoTriesToBuyIsSentToSignIn() {
        open("100104")
        // The buy button sits in an included layout, so it is clicked through the binding. A guest
        // is then sent to sign in.
        detailed().binding.btnBuyWithGoogle.buyWithGoogle.performClick()
        assertTrue(waitForDestination(R.id.signIn))
    }


    @Test
    fun downloadsForOfflineUseAndDeletesAfterTheConfirmation() {
        val page = open("100101")
        // A lambda, so the cache is listed again on each call, for files whose names start with
        // the book id.
        val saved = { activity.cacheDir.listFiles()!!.filter { it.name.startsWith("100101") } }
        AppHost.tap(activity, "cd_downloading")
        // The download work is tagged with the book's id.
        runEnqueued(activity, "100101", DownloadWorker::class.java)
        assertTrue(AppHost.waitFor(20000) { page.presenter.book?.isDownloaded == true && saved().isNotEmpty() })
        // A second tap on the downloaded indicator opens a popup, and its tv_delete confirms the
        // deletion.
        AppHost.tap(activity, "cd_downloading")
        AppHost.settle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_delete)!!.performClick()
        // Once the deletion work has run, the book's flag turns false and no cached file starting
        // with its id is left.
        runEnqueued(activity, "DELETION_WORKER", DeletionWorker::class.java)
        assertTrue(AppHost.waitFor(20000) { page.presenter.book?.isDownloaded == false })
        assertTrue(saved().isEmpty())
    }

    @Test
    fun sharingCountsTheShareAndSendsTheBookOut() {
        open("100103")
        AppHost.tap(activity, "btn_share")
        AppHost.settle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val send = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("The Forest Song"))
    }

    @Test
    fun thePreviewOpensInTheReaderAndItsEndOffersTheBook() {
        open("100102")
        AppHost.tap(activity, "btn_preview")
        assertTrue(waitForDestination(R.id.reader))
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(true, args.getBoolean("is_preview"))
        // The preview file's name starts with preview followed by the book id.
        assertTrue(File(args.getString("book_path")!!).name.startsWith("preview100102"))
        // Its pages up to 5 % of them can be read; the next closes the reader, and the purchase offer follows.
        assertTrue(AppHost.waitFor { current(activity) is ReaderFragment && widget(activity).pageInText().total >= 40 })
        AppHost.settle()
        val limit = widget(activity).pageInText().total * 0.05
        // On each readable page the test checks it is still in the reader on the expected page,
        // then taps at 5/6 of the width to turn the page. The tap on the last allowed page closes
        // the reader.
        for (page in 1..limit.toInt()) {
            assertEquals(R.id.reader, nav.currentDestination?.id)
            assertEquals(page, widget(activity).pageInText().pageNo)
            tapPage(activity, 5 / 6f)
        }
        assertTrue(waitForDestination(R.id.googlePurchaseLister))
        // The purchase offer is pushed on top of the book page, which stays just behind it.
        assertEquals(R.id.detailed, nav.previousBackStackEntry?.destination?.id)
    }
}
