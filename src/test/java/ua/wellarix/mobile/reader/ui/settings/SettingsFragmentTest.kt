/*
 * Opens the reader settings panel over book 100101 and changes the theme, font size, screen
 * brightness and font family, checking each on the text widget or the window. It then leaves the
 * book and reopens it to confirm that the theme, size and font were kept. `panel` waits for each
 * dialog in the nav host's fragment manager, and `tapIn` picks the font row in the font panel.
 */
package ua.wellarix.mobile.reader.ui.settings

import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.zenvovel.util.ColorUtil
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.current
import ua.wellarix.mobile.reader.menu
import ua.wellarix.mobile.reader.openBook
import ua.wellarix.mobile.reader.panel
import ua.wellarix.mobile.reader.tapIn
import ua.wellarix.mobile.reader.ui.settings.font.FontFragment
import ua.wellarix.mobile.reader.widget
import ua.wellarix.ui.main.detailed.DetailedFragment

/** The reader's appearance settings, from the app's start against the backend stand-in's EPUB. */
class SettingsFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    @Test
    fun themeFontSizeBrightnessAndFontChangeTheReaderAndAreKept() {
        openBook(activity, "100101")
        val pages = widget(activity).pageInText().total
        menu(activity, R.id.menu_settings)
        val settings = panel<SettingsFragment>(activity)
        // The panel is shown as a dialog, so clicks go through its own view and not the
        // activity's.
        fun click(id: Int) = settings.requireView().findViewById<View>(id)!!.performClick()

        click(R.id.black_theme)
        // The black theme turns the regular text white.
        assertTrue(AppHost.waitFor { widget(activity).colorProfile().regularText.value == ColorUtil.fromRgb(255, 255, 255) })
        // A+ and A- step the font size by 10, within the engine's 10..150.
        val fontSize = { widget(activity).baseStyle().fontSize.value }
        // Worked: 50, then A+ gives 60; six A- steps would reach 0 but stop at 10; one A+ then
        // gives 20, the size expected after reopening.
        assertEquals(50, fontSize())
        click(R.id.iv_letter_big)
        // A larger font spreads the text over more pages than before.
        assertTrue(AppHost.waitFor { widget(activity).pageInText().total > pages })
        assertEquals(60, fontSize())
        repeat(6) { click(R.id.iv_letter_small) }
        assertTrue(AppHost.waitFor { fontSize() == 10 })
        click(R.id.iv_letter_big)
        assertTrue(AppHost.waitFor { fontSize() == 20 })
        val size = fontSize()
        // A D-pad right key press moves the seek bar up, and the window brightness must then rise
        // above 0.5.
        settings.requireView().findViewById<SeekBar>(R.id.sb_brightness)!!
            .onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertTrue(AppHost.waitFor { activity.window.attributes.screenBrightness > 0.5f })
        click(R.id.font_wrapper)
        tapIn(panel<FontFragment>(activity), "Roboto")
        // The widget holds the chosen family name in lower case.
        assertTrue(AppHost.waitFor { widget(activity).baseStyle().fontFamily.value == "roboto" })

        // The settings dialog is dismissed first, so the back press leaves the reader instead of
        // closing the dialog.
        settings.dismiss()
        AppHost.back(activity)
        assertTrue(AppHost.waitFor { current(activity) is DetailedFragment })
        openBook(activity, "100101")
        // The theme's background is drawn on the widget's parent, not on the widget itself.
        val background = (widget(activity).parent as View).background as ColorDrawable
        assertEquals(activity.getColor(R.color.color_reader_black_theme_background), background.color)
        assertEquals(size, widget(activity).baseStyle().fontSize.value)
        assertEquals("roboto", widget(activity).baseStyle().fontFamily.value)
    }
}
