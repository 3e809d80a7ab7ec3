/*
 * Loads the reader fonts once, when the first view attaches, and shows them with the stored
 * selection. Loading runs in a coroutine: progress is shown, then the interactor's Either result
 * becomes either mapped FontEntity items or an error message. Choosing a font saves readerFontId,
 * asks the view to broadcast it and dismisses the screen.
 */
package ua.wellarix.mobile.reader.ui.settings.font

import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.response.Font
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.ui.settings.entity.FontEntity

@InjectViewState
class FontPresenter @Inject constructor(
    private val settingsInteractor: ReaderSettingsInteractor,
    private val mapFontDto: (List<Font>) -> List<FontEntity>
) : BaseMvpPresenter<FontView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFonts()
    }

    private fun loadFonts() {
        launch {
            viewState.showProgress()
            val result = settingsInteractor.loadAvailableFonts()
            // Progress is hidden before branching, so it ends on both success and failure.
            viewState.hideProgress()
            when(result) {
                is Either.Left -> checkFailure(result.a)
                is Either.Right -> fontsLoaded(mapFontDto(result.b))
            }
        }
    }

    private fun checkFailure(failure: Failure) {
        // Only unknown, server and general failures show a message; any other failure is silently
        // ignored.
        when (failure) {
            is Failure.UnknownError,
            is Failure.ServerError,
            is Failure.GeneralError -> viewState.showError(R.string.something_went_wrong_error)
            else -> {
            }
        }
    }

    private fun fontsLoaded(fonts: List<FontEntity>) {
        viewState.setAvailableFonts(fonts, settingsInteractor.readerFontId)
    }

    fun onFontChosen(fontId: Long) {
        settingsInteractor.readerFontId = fontId
        viewState.sendFontChangedBroadcast(fontId)
        viewState.dismiss()
    }
}
