/*
 * Shows a book's table of contents and returns the page the user picks. setContent stores the
 * book, onFirstViewAttach renders its list once, and contentClicked sends the page and closes, so
 * the book must be set before the first attach.
 */
package ua.wellarix.mobile.reader.ui.info.content

import javax.inject.Inject

import moxy.InjectViewState

import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor
import ua.wellarix.mobile.reader.ui.info.entity.BookEntity

@InjectViewState
class ContentPresenter @Inject constructor(
        private val readerSettingsInteractor: ReaderSettingsInteractor
) : BaseMvpPresenter<ContentView>() {

    private var book: BookEntity? = null

    fun contentClicked(page: Int) {
        // The page result is set before navigating back, so it is already in place when the view
        // goes back.
        viewState.setReaderPageResult(page)
        viewState.navigateBack()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.hideProgress()
        // A null book yields an empty list rather than an error.
        viewState.setContentList(book?.formBookContentList() ?: listOf())
    }

    fun setContent(book: BookEntity?) {
        this.book = book
    }
}
