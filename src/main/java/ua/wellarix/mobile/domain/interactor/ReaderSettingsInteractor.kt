/*
 * Gathers what the book reader needs behind one class: bookmarks, reading position, progress
 * analytics, notes and fonts come from other interactors and the font repository, while theme,
 * font id and font size settings live in storage. Most suspend methods move to Dispatchers.Default
 * before delegating, and loadBookPosition and the paging-source methods run on the caller's
 * thread. Results stay wrapped in Either<Failure, T> as the delegates return them. A negative
 * value read from storage counts as unset and is replaced by a default.
 */
package ua.wellarix.mobile.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.entity.response.Font
import ua.wellarix.mobile.domain.enums.ReaderTheme
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.remote.FontRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.map

class ReaderSettingsInteractor(
    private val fontRepository: FontRepository,
    private val bookInteractor: BookInteractor,
    private val noteInteractor: NoteInteractor,
    private val bookmarkInteractor: BookmarkInteractor,
    private val storageInteractor: StorageInteractor,
) : BaseInteractor() {

    //region Position
    fun loadBookBookmarksPagingSource(bookId: String) =
        bookmarkInteractor.loadBookmarksPagingSource(bookId)

    suspend fun isBookPositionBookmarked(bookId: String, position: BookPage): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            // The map { it } keeps the delegate's value as it is, so the Boolean reaches the
            // caller unchanged.
            bookmarkInteractor.isBookPositionBookmarked(bookId, position).map { it }
        }

    suspend fun addRemoveBookBookmark(bookId: String, position: BookPage): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            // Whatever Boolean bookmarkInteractor reports for this position is passed on as is.
            bookmarkInteractor.addRemoveBookBookmark(bookId, position).map { it }
        }

    suspend fun saveBookProgressAnalytics(
        bookId: String,
        source: String,
        oldPosition: Float?,
        newPosition: Float,
    ): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            // oldPosition may be null and is forwarded without a default.
            bookInteractor.saveBookProgressAnalytics(
                bookId,
                source,
                oldPosition,
                newPosition,
            ).map { it }
        }

    /**
     * Unlike its neighbours, this call does not switch dispatchers, so it runs on whatever thread
     * calls it.
     */
    fun loadBookPosition(bookId: String): Either<Failure, BookPage> =
        bookInteractor.loadBookPosition(bookId).map { it }

    suspend fun saveBookPosition(bookId: String, bookPage: BookPage, progress: Int): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            bookInteractor.saveBookPosition(bookId, bookPage, progress).map { it }
        }
    //endregion

    //region Notes
    fun loadBookNotesPagingSource(bookId: String) = noteInteractor.loadBookNotesPagingSource(bookId)

    suspend fun loadBookNotesByPage(bookId: String, position: BookPage): Either<Failure, List<BookNote>> =
        withContext(Dispatchers.Default) {
            noteInteractor.loadBookNotesByPage(bookId, position).map { it }
        }

    suspend fun addBookNote(bookId: String, note: BookNote): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            noteInteractor.addBookNote(bookId, note).map { it }
        }

    suspend fun removeBookNote(bookId: String, note: BookNote): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            noteInteractor.removeBookNote(bookId, note).map { it }
        }
    //endregion

    //region Font
    suspend fun loadAvailableFonts(): Either<Failure, List<Font>> = withContext(Dispatchers.Default) {
        // Sorts the loaded list by name in ascending order, so the order does not depend on how
        // the repository returns the fonts.
        fontRepository.loadReaderFonts()
            .map { it.sortedBy { it.name } }
    }

    suspend fun loadFontById(fontId: Long): Either<Failure, Font> = withContext(Dispatchers.Default) {
        fontRepository.loadReaderFontById(fontId).map { it }
    }
    //endregion

    var readerTheme: ReaderTheme
        get() = storageInteractor.readerTheme.takeIf { it >= 0 }.let { ReaderTheme.fromType(it) ?: ReaderTheme.WHITE }
        set(value) {
            // Stores only the enum's type code. The getter turns a negative stored code into null
            // before calling fromType and uses WHITE whenever fromType returns null.
            storageInteractor.readerTheme = value.type
        }

    var readerFontId: Long
        get() = storageInteractor.readerFontId.takeIf { it >= 0 } ?: DEFAULT_FONT_ID
        set(value) {
            // The getter returns DEFAULT_FONT_ID for any negative stored id, so a stored -1 reads
            // back as 0.
            storageInteractor.readerFontId = value
        }

    var readerFontSize: Int
        get() = storageInteractor.readerFontSize.takeIf { it >= 0 } ?: DEFAULT_FONT_SIZE
        set(value) {
            // A stored size of 0 is kept, and only a negative size such as -1 reads back as 50.
            storageInteractor.readerFontSize = value
        }

    private companion object {
        /**
         * These are the fallbacks the three getters above use when storage holds a negative value.
         */
        private const val DEFAULT_FONT_SIZE = 50
        private const val DEFAULT_FONT_ID = 0L
    }
}
