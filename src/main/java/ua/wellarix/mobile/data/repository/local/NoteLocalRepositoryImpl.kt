/*
 * Reads and writes a user's book notes in the local database through BookDao, turning stored rows
 * into domain notes with the two mapping functions passed to the constructor. Each suspending
 * method moves to the IO dispatcher and runs its DAO calls inside a try block. It returns
 * Either.Right with the result, or Either.Left with a GeneralError holding the exception message
 * (an empty string when there is none). The paging source is returned straight from the DAO,
 * without that wrapping. Both save methods first check whether the user already has the book row,
 * then either insert only the notes or store the user, book and notes together.
 */
package ua.wellarix.mobile.data.repository.local

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.UUID
import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.mobile.data.entity.book.DatabaseBookWithNotes
import ua.wellarix.mobile.data.entity.book.DatabaseNote
import ua.wellarix.mobile.data.entity.user.DatabaseUser
import ua.wellarix.mobile.data.persistence.BookDao
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookNotes
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.enums.BookType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.local.NoteLocalRepository
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either

class NoteLocalRepositoryImpl(
    private val bookDao: BookDao,
    private val mapBookNotesDto: (List<DatabaseNote>) -> List<BookNote>,
    private val mapBookNotesDataDto: (List<DatabaseBookWithNotes>) -> List<BookNotes>
) : NoteLocalRepository {

    override suspend fun loadBookNotes(bookId: String, username: String) = withContext(Dispatchers.IO) {
        try {
            // When no book-with-notes row exists, the result is Right of an empty mapped list, not
            // a failure.
            val notes = bookDao.loadBookWithNotes(bookId = bookId, username = username)?.notes ?: listOf()
            Either.Right(mapBookNotesDto(notes))
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "loadBookNotes: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    override suspend fun loadBookNotesByPage(
        bookId: String,
        username: String,
        page: BookPage
    ): Either<Failure, List<BookNote>> = withContext(Dispatchers.IO) {
        try {
            // Only the page's paragraph is passed, so the DAO query matches notes by paragraph
            // alone.
            val notes = bookDao.loadBookNotesByPage(
                bookId = bookId,
                username = username,
                paragraph = page.paragraph
            )
            Either.Right(mapBookNotesDto(notes))
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "loadBookBookmarks: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    /**
     * No dispatcher switch and no Either wrapping here: the DAO's paging source is passed back
     * unchanged.
     */
    override fun loadBookNotesPagingSource(
        bookId: String,
        username: String
    ) = bookDao.loadBookNotesPagingSource(bookId = bookId, username = username)

    override suspend fun loadBooksNotes(username: String) = withContext(Dispatchers.IO) {
        try {
            // Loads every book of this user together with its notes, in one DAO call.
            val books = bookDao.loadUserBooksWithNotes(username)
            Either.Right(mapBookNotesDataDto(books))
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "loadBooksNotes: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    override suspend fun loadIncludedBookNotes(
        bookId: String,
        username: String,
        note: BookNote
    ): Either<Failure, List<BookNote>> = withContext(Dispatchers.IO) {
        try {
            // Passes the note's paragraph and element bounds but not its character offsets. Which
            // notes count as included is decided by the DAO query.
            val notes = bookDao.loadIncludedNotes(
                username = username,
                bookId = bookId,
                startParagraph = note.start.paragraph,
                startElement = note.start.element,
                endParagraph = note.end.paragraph,
                endElement = note.end.element
            )
            Either.Right(mapBookNotesDto(notes))
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "loadIncludedBookNote: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    override suspend fun removeBookNote(
        bookId: String,
        username: String,
        note: BookNote
    ): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            // Looks up the stored note whose six start and end coordinates all equal the given
            // note's. If none matches, nothing is deleted and Right(true) is still returned.
            bookDao.loadNoteByPage(
                bookId = bookId,
                username = username,
                startParagraph = note.start.paragraph,
                startElement = note.start.element,
                startCharacter = note.start.char,
                endParagraph = note.end.paragraph,
                endElement = note.end.element,
                endCharacter = note.end.char
            )?.let {
                bookDao.delete(it)
            }
            Either.Right(true)
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "removeBookNote: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    override suspend fun saveBookNote(
        bookId: String,
        username: String,
        note: BookNote
    ): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            // Decides the branch below: insert the note alone when the book row is present, or
            // create the user and book with it when absent.
            val existedBookWithNotes = bookDao.loadBookWithSuspension(bookId = bookId, username = username)
            val newNote = DatabaseNote(
                noteId = UUID.randomUUID().toString(),
                username = username,
                bookId = bookId,
                addTime = note.creationTime,
                text = note.text,
                startParagraph = note.start.paragraph,
                startElement = note.start.element,
                startCharacter = note.start.char,
                endParagraph = note.end.paragraph,
                endElement = note.end.element,
                endCharacter = note.end.char
            )
            existedBookWithNotes?.let {
                bookDao.insert(newNote)
            } ?: run {
                val user = DatabaseUser(username)
                val book = DatabaseBook(
                    bookId,
                    paragraph = note.start.paragraph,
                    element = note.start.element,
                    character = note.start.char,
                    username = username,
                    bookType = BookType.E_BOOK.type
                )
                // User, book and note go to the DAO in one call, instead of separate inserts.
                bookDao.saveUserWithNote(user, book, newNote)
            }
            Either.Right(true)
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "saveBookNote: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    override suspend fun saveBookNotes(
        bookId: String,
        username: String,
        notes: List<BookNote>
    ): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            val existedBookWithNotes = bookDao.loadBookWithSuspension(bookId = bookId, username = username)
            // Unlike saveBookNote, this keeps each incoming note's own noteId, so the stored ids
            // match the domain ids. An empty list still creates the book row when it is missing.
            val newNotes = notes.map {
                DatabaseNote(
                    noteId = it.noteId,
                    username = username,
                    bookId = bookId,
                    addTime = it.creationTime,
                    text = it.text,
                    startParagraph = it.start.paragraph,
                    startElement = it.start.element,
                    startCharacter = it.start.char,
                    endParagraph = it.end.paragraph,
                    endElement = it.end.element,
                    endCharacter = it.end.char
                )
            }
            existedBookWithNotes?.let {
                bookDao.insertNotes(newNotes)
            } ?: run {
                val user = DatabaseUser(username)
                // With several notes there is no single start point, so the new book's position is
                // set to paragraph 0, element 0, character 0.
                val book = DatabaseBook(
                    bookId,
                    paragraph = 0,
                    element = 0,
                    character = 0,
                    username = username,
                    bookType = BookType.E_BOOK.type
                )
                // Stores the user, the new book and all mapped notes in one DAO call.
                bookDao.saveUserWithNotes(user, book, newNotes)
            }
            Either.Right(true)
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "saveBookNotes: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }
}
