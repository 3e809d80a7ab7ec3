/*
 * Presenter for the note list of one book, which holds the book id and title passed in through
 * setProductInfo. When the view first attaches, it builds a paged flow of notes for that id, maps
 * each database note to a NoteEntity and hands every PagingData to the view. Taps, share, delete
 * and helpful-mark actions are turned into view commands or interactor calls. setProductInfo
 * should run before the first attach, because the paging source factory reads productId each time
 * it builds a source.
 */
package ua.wellarix.mobile.note.lister

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.data.entity.book.DatabaseNote
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.note.entity.NoteEntity

@InjectViewState
class NoteListerPresenter @Inject constructor(
    private val settingsInteractor: ReaderSettingsInteractor,
    private val mapNoteDataDto: (DatabaseNote) -> NoteEntity,
    private val mapNoteDomainDto: (NoteEntity) -> BookNote,
) : BaseMvpPresenter<NoteListerView>() {

    /**
     * Empty until setProductInfo is called; sharing and deleting use these values as they stand.
     */
    private var productId = String.EMPTY
    private var productTitle = String.EMPTY

    fun setProductInfo(id: String, title: String) {
        this.productId = id
        this.productTitle = title
    }

    private fun loadNotes() {
        launch {
            viewState.hideProgress()
            // Loads 10 notes first and then 10 per page. The next page is requested once the list
            // gets within 4 items of the loaded end.
            Pager(
                config = PagingConfig(pageSize = 10, prefetchDistance = 4, initialLoadSize = 10),
                pagingSourceFactory = { settingsInteractor.loadBookNotesPagingSource(productId) }
            )
                .flow
                .map { page -> page.map { mapNoteDataDto(it) } }
                .cachedIn(this)
                .collect { viewState.submitNotes(it) }
        }
    }

    fun noteClicked(note: NoteEntity) {
        // Passes the note's start position (paragraph, element, char) back as the reader result
        // before leaving, so the reader can jump to it.
        viewState.setReaderPageResult(note.start.paragraph, note.start.element, note.start.char)
        viewState.navigateBack()
    }

    fun addNoteAsHelpfulBtnClicked(noteId: String) {
        viewState.launchAddNoteAsHelpfulWorker(noteId)
        viewState.vibrate()
    }

    fun removeNoteAsHelpfulBtnClicked(noteId: String) {
        viewState.launchRemoveNoteAsHelpfulWorker(noteId)
        viewState.vibrate()
    }

    fun noteShared(note: NoteEntity) {
        viewState.shareText(note.text, productId, productTitle)
    }

    fun noteDeleted(note: NoteEntity) {
        launch {
            val result = settingsInteractor.removeBookNote(productId, mapNoteDomainDto(note))
            // A failed removal returns without vibrating, so the vibration only confirms a
            // success.
            if (result is Either.Left) return@launch
            viewState.vibrate()
        }

    }

    /**
     * onFirstViewAttach runs once per presenter, so re-attached views reuse the same collection
     * rather than starting a new pager.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadNotes()
    }
}
