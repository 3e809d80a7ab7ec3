/*
 * Opens book 100101 in the reader, opens its contents panel and taps a chapter title, then checks
 * that the reader is current and showing that chapter. Because the widget's content description
 * starts with the displayed page's text, the title at its start shows which chapter is on screen.
 */
package ua.wellarix.mobile.reader.ui.info.content

import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.menu
import ua.wellarix.mobile.reader.nav
import ua.wellarix.mobile.reader.openBook
import ua.wellarix.mobile.reader.widget

/** The reader's table of contents, from the app's start against the backend stand-in's EPUB. */
class ContentFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    @Test
    fun aChapterOfTheContentsOpensInTheReader() {
        openBook(activity, "100101")
        menu(activity, R.id.menu_contents)
        assertTrue(AppHost.waitFor { AppHost.find(activity, "Where the River Turns") != null })
        AppHost.tap(activity, "Where the River Turns")
        assertTrue(AppHost.waitFor { nav(activity).currentDestination?.id == R.id.reader })
        assertTrue(AppHost.waitFor { widget(activity).contentDescription.startsWith("Where the River Turns") })
    }
}
