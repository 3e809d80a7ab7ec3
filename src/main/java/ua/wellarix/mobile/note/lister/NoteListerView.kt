/*
 * Declares the commands sent to the note list screen: the paged notes are kept for replay when a
 * view attaches later, while navigation, sharing, reader-page results and the helpful-mark worker
 * launches are one-shot calls that are dropped when no view is attached.
 */
package ua.wellarix.mobile.note.lister

import androidx.paging.PagingData
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.note.entity.NoteEntity

interface NoteListerView : BaseMvpView {

    @AddToEndSingle
    fun submitNotes(notes: PagingData<NoteEntity>)

    @Skip
    fun setReaderPageResult(paragraph: Int, element: Int, page: Int)

    @Skip
    fun navigateBack()

    @Skip
    fun shareText(
        selectedText: String,
        productId: String,
        productTitle: String,
    )

    @Skip
    fun launchAddNoteAsHelpfulWorker(noteId: String)

    @Skip
    fun launchRemoveNoteAsHelpfulWorker(noteId: String)
}
