/*
 * Runs the reader settings screen: screen brightness, font size, font face and reader theme.
 * setFontSizeValues must run before attachView, because each attach sets up both seek bars from
 * the fields it fills. The seek bars use zero-based progress, and the presenter adds
 * BRIGHTNESS_ADD_VALUE or fontSizeMinValue to turn progress into real values. It saves the font
 * size and theme through the interactor and has the view send broadcasts about the changes. The
 * chosen font and theme are loaded on the first attach and loaded again when either one changes.
 */
package ua.wellarix.mobile.reader.ui.settings

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.enums.ReaderTheme
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.reader.R

@InjectViewState
class SettingsPresenter @Inject constructor(
    private val settingsInteractor: ReaderSettingsInteractor,
) : BaseMvpPresenter<SettingsView>() {

    /**
     * Font size bounds; the font size seek bar's progress is the size minus fontSizeMinValue.
     */
    private var fontSizeMinValue = 0
    private var fontSizeMaxValue = 0
    /**
     * Stored as seek bar progress, already lowered by BRIGHTNESS_ADD_VALUE.
     */
    private var brightnessCurrentValue = 0

    override fun attachView(view: SettingsView?) {
        super.attachView(view)
        // Registered on every attach and unregistered in detachView before super, so each attach
        // has a matching detach.
        viewState.registerBroadcasts()
        viewState.setUpBrightnessSeekBar(BRIGHTNESS_MAX_VALUE, brightnessCurrentValue)
        // Both the range and the position are shifted by the minimum: min 12, max 40 and a saved
        // size of 20 give a bar of 0..28 at 8.
        viewState.setUpFontSizeSeekBar(fontSizeMaxValue - fontSizeMinValue,
                settingsInteractor.readerFontSize - fontSizeMinValue)
    }

    override fun detachView(view: SettingsView?) {
        viewState.unregisterBroadcasts()
        super.detachView(view)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadChosenFont()
        loadChosenTheme()
    }

    /**
     * Only unknown, server and general failures show the error message; any other failure is
     * dropped without feedback.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is Failure.UnknownError, is Failure.ServerError, is Failure.GeneralError -> viewState.showError(R.string.something_went_wrong_error)
            else -> {
            }
        }
    }

    private fun loadChosenFont() = launch {
        val response = settingsInteractor.loadFontById(settingsInteractor.readerFontId)
        when (response) {
            is Either.Left -> checkFailure(response.a)
            is Either.Right -> viewState.setChosenFont(response.b.name)
        }
    }

    private fun loadChosenTheme() {
        viewState.setReaderTheme(settingsInteractor.readerTheme.type)
    }

    fun setFontSizeValues(fontMinValue: Int, fontMaxValue: Int, brightnessValue: Int) {
        this.fontSizeMinValue = fontMinValue
        this.fontSizeMaxValue = fontMaxValue
        // For example, brightness 60 becomes progress 35 on the 0..75 bar.
        this.brightnessCurrentValue = brightnessValue - BRIGHTNESS_ADD_VALUE
    }

    fun brightnessProgressChanged(progress: Int) {
        // Progress 0..75 maps to brightness 25..100.
        viewState.changeScreenBrightness(progress + BRIGHTNESS_ADD_VALUE)
    }

    /**
     * Steps down by 10; the font size is never below fontSizeMinValue.
     */
    fun decreaseFontSizeBtnClicked(progress: Int) {
        val newProgress = progress - FONT_SIZE_STEP_VALUE
        // Clamps at progress 0, which stands for fontSizeMinValue.
        val newProgressValue = if (newProgress > 0) newProgress else 0
        fontSizeProgressChanged(newProgressValue)
        viewState.changeFontSizeProgressValue(newProgressValue)
    }

    fun fontSizeProgressChanged(progress: Int) {
        // Saves and broadcasts the real size, but does not move the seek bar; the button handlers
        // do that themselves.
        val fontSize = progress + fontSizeMinValue
        settingsInteractor.readerFontSize = fontSize
        viewState.sendFontSizeChangedBroadcast(fontSize)
    }

    fun fontClicked() {
        viewState.openFonts()
    }

    /**
     * Steps up by 10; the font size is never above fontSizeMaxValue.
     */
    fun increaseFontSizeBtnClicked(progress: Int) {
        val newProgress = progress + FONT_SIZE_STEP_VALUE
        // Progress 25 on a 0..28 bar would become 35, so it is capped at 28.
        val newProgressValue = if (newProgress < fontSizeMaxValue - fontSizeMinValue) newProgress else fontSizeMaxValue - fontSizeMinValue
        fontSizeProgressChanged(newProgressValue)
        viewState.changeFontSizeProgressValue(newProgressValue)
    }

    fun chosenFontChanged() {
        loadChosenFont()
    }

    fun themeChosen(theme: ReaderTheme) {
        // Saves the theme, broadcasts it, then reads it back from the interactor so the view shows
        // the saved value.
        settingsInteractor.readerTheme = theme
        viewState.sendThemeChangedBroadcast(theme.type)
        loadChosenTheme()
    }

    companion object {
        private const val FONT_SIZE_STEP_VALUE = 10
        private const val BRIGHTNESS_ADD_VALUE = 25
        private const val BRIGHTNESS_MAX_VALUE = 75
    }

}
