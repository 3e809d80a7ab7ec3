/*
 * Declares the calls the settings screen accepts for font size, brightness, font choice, reader
 * theme and broadcasts; each annotation sets whether Moxy drops a call or keeps it for replay.
 */
package ua.wellarix.mobile.reader.ui.settings

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView

interface SettingsView : BaseMvpView {

    @Skip
    fun changeFontSizeProgressValue(progress: Int)

    @Skip
    fun changeScreenBrightness(value: Int)

    @Skip
    fun openFonts()

    @Skip
    fun registerBroadcasts()

    @Skip
    fun sendFontSizeChangedBroadcast(fontSize: Int)

    @Skip
    fun sendThemeChangedBroadcast(themeType: Int)

    /**
     * AddToEndSingle keeps the latest font name queued, so a view that attaches later still shows
     * the current choice.
     */
    @AddToEndSingle
    fun setChosenFont(fontName: String)

    @AddToEndSingle
    fun setReaderTheme(themeType: Int)

    @Skip
    fun setUpBrightnessSeekBar(maxValue: Int, currentValue: Int)

    @Skip
    fun setUpFontSizeSeekBar(maxValue: Int, currentValue: Int)

    @Skip
    fun unregisterBroadcasts()
}
