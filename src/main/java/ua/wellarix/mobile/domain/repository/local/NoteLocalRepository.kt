package ua.wellarix.mobile.domain.repository.local

import androidx.paging.PagingSource
import ua.wellarix.mobile.data.entity.book.DatabaseNote
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookNotes
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

/**
 * Declares local storage of a user's book notes, shaped like the bookmark contract: a PagingSource
 * of database rows, Either-wrapped reads per book, per current BookPage or across all books,
 * single or batch writes, and single removal.
 */
interface NoteLocalRepository {
    fun loadBookNotesPagingSource(bookId: String, username: String): PagingSource<Int, DatabaseNote>
    /**
     * Filters by the reader's current BookPage rather than by note id.
     */
    suspend fun loadBookNotesByPage(
        bookId: String,
        username: String,
        currentPage: BookPage
    ): Either<Failure, List<BookNote>>
    suspend fun loadBookNotes(bookId: String, username: String): Either<Failure, List<BookNote>>
    suspend fun loadIncludedBookNotes(
        bookId: String,
        username: String,
        note: BookNote
    ): Either<Failure, List<BookNote>>
    suspend fun loadBooksNotes(username: String): Either<Failure, List<BookNotes>>
    suspend fun saveBookNote(bookId: String, username: String, note: BookNote): Either<Failure, Boolean>
    suspend fun saveBookNotes(bookId: String, username: String, notes: List<BookNote>): Either<Failure, Boolean>
    suspend fun removeBookNote(bookId: String, username: String, note: BookNote): Either<Failure, Boolean>
}
