/*
 * Keeps a user's book notes in step between a local store and a remote service, with each suspend
 * call run on the Default dispatcher. Local reads and writes are keyed by book id and
 * storageInteractor.username, so one book's notes are held separately for each user. Most calls
 * that take a book id run bookValidationInteractor.validateBookId first and return its Left at
 * once. Edits go to local storage, and updateBookNotes pushes every stored note set to the remote
 * side, while restoreBookNotes pulls remote notes into an empty local store. Results come back as
 * Either, with Left carrying a Failure.
 */
package ua.wellarix.mobile.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookNotes
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.enums.BookType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.repository.local.NoteLocalRepository
import ua.wellarix.mobile.domain.repository.remote.NoteRepository
import ua.wellarix.mobile.domain.util.Either

/**
 * Remote calls go through noteRepository and per-user local storage through noteLocalRepository,
 * while storageInteractor supplies the username and sign-in state.
 */
class NoteInteractor(
    private val noteRepository: NoteRepository,
    private val noteLocalRepository: NoteLocalRepository,
    private val storageInteractor: StorageInteractor,
    private val bookValidationInteractor: BookValidationInteractor
) : BaseInteractor() {

    /**
     * Saves a note locally after first deleting the notes that the local repository lists for this
     * note, so those stored notes are replaced by the new one.
     */
    suspend fun addBookNote(bookId: String, note: BookNote): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        bookValidationInteractor.validateBookId(bookId).let { validationEither ->
            when (validationEither) {
                is Either.Left -> {
                    return@withContext Either.Left(validationEither.a)
                }
                else -> { /* do nothing */ }
            }
        }

        // A Left from this lookup is ignored and the save below still runs; each removal's result
        // is dropped, so one failed delete does not stop the others or the save.
        noteLocalRepository.loadIncludedBookNotes(bookId, storageInteractor.username, note).let { loadBookNotesEither ->
            when (loadBookNotesEither) {
                is Either.Right -> {
                    loadBookNotesEither.b.forEach { itNote ->
                        noteLocalRepository.removeBookNote(bookId, storageInteractor.username, itNote)
                    }
                }
                else -> { /* do nothing */ }
            }
        }

        // Only the save result reaches the caller. For example, if two listed notes were removed
        // and the save then fails, the caller gets Left even though those removals already
        // happened.
        return@withContext noteLocalRepository.saveBookNote(bookId, storageInteractor.username, note).let { saveBookNotesEither ->
            when (saveBookNotesEither) {
                is Either.Left -> {
                    Either.Left(saveBookNotesEither.a)
                }
                is Either.Right -> {
                    Either.Right(saveBookNotesEither.b)
                }
            }
        }
    }

    /**
     * Calls the remote service directly, with no book validation and no username, and passes its
     * Either through unchanged.
     */
    suspend fun addNoteAsHelpful(noteId: String): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        return@withContext noteRepository.addNoteAsHelpful(noteId).let { addNoteAsHelpfulEither ->
            when (addNoteAsHelpfulEither) {
                is Either.Left -> {
                    Either.Left(addNoteAsHelpfulEither.a)
                }
                is Either.Right -> {
                    Either.Right(addNoteAsHelpfulEither.b)
                }
            }
        }
    }

    /**
     * After validation, the page is read from local storage only, with no remote call.
     */
    suspend fun loadBookNotesByPage(bookId: String, page: BookPage): Either<Failure, List<BookNote>> = withContext(Dispatchers.Default) {
        bookValidationInteractor.validateBookId(bookId).let { validationEither ->
            when (validationEither) {
                is Either.Left -> {
                    return@withContext Either.Left(validationEither.a)
                }
                else -> { /* do nothing */ }
            }
        }

        return@withContext noteLocalRepository.loadBookNotesByPage(bookId, storageInteractor.username, page).let { loadBookNotesByPageEither ->
            when (loadBookNotesByPageEither) {
                is Either.Left -> {
                    Either.Left(loadBookNotesByPageEither.a)
                }
                is Either.Right -> {
                    Either.Right(loadBookNotesByPageEither.b)
                }
            }
        }
    }

    /**
     * Is not a suspend function, skips book id validation and stays on the caller's thread; its
     * return type is whatever the local repository returns.
     */
    fun loadBookNotesPagingSource(bookId: String) =
        noteLocalRepository.loadBookNotesPagingSource(bookId, storageInteractor.username)

    /**
     * Reads from the remote service only and does not validate the book id first.
     */
    suspend fun loadFeaturedBookNotes(bookId: String): Either<Failure, List<BookNote>> = withContext(Dispatchers.Default) {
        return@withContext noteRepository.loadFeaturedBookNotes(bookId).let { featuredEither ->
            when (featuredEither) {
                is Either.Left -> {
                    Either.Left(featuredEither.a)
                }
                is Either.Right -> {
                    Either.Right(featuredEither.b)
                }
            }
        }
    }

    /**
     * Deletes a note from local storage; when that leaves the book with no notes, the empty set is
     * also sent to the remote service.
     */
    suspend fun removeBookNote(bookId: String, note: BookNote): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        bookValidationInteractor.validateBookId(bookId).let { validationEither ->
            when (validationEither) {
                is Either.Left -> {
                    return@withContext Either.Left(validationEither.a)
                }
                else -> { /* do nothing */ }
            }
        }

        return@withContext noteLocalRepository.removeBookNote(bookId, storageInteractor.username, note).let { removeBookNotesEither ->
            when (removeBookNotesEither) {
                is Either.Left -> {
                    Either.Left(removeBookNotesEither.a)
                }
                is Either.Right -> {
                    // Runs only after a successful local delete. A failed reload is ignored, and
                    // the remote push is skipped while any note is left.
                    noteLocalRepository.loadBookNotes(bookId, storageInteractor.username).let { loadBookNotesEither ->
                        when (loadBookNotesEither) {
                            is Either.Right -> {
                                if (loadBookNotesEither.b.isEmpty()) {
                                    // Notes is the empty list just loaded, so the remote side is
                                    // told this book now has no notes. The push result is
                                    // discarded, so a remote failure still returns the local
                                    // Right.
                                    val bookNotes = BookNotes(
                                        productId = bookId,
                                        notes = loadBookNotesEither.b
                                    )
                                    updateBookNotes(bookNotes)
                                }
                            }
                            else -> { /* do nothing */ }
                        }
                    }

                    Either.Right(removeBookNotesEither.b)
                }
            }
        }
    }

    /**
     * Remote pass-through mirroring addNoteAsHelpful, without validation or a username.
     */
    suspend fun removeNoteAsHelpful(noteId: String): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        return@withContext noteRepository.removeNoteAsHelpful(noteId).let {   addNoteAsHelpfulEither ->
            when (addNoteAsHelpfulEither) {
                is Either.Left -> {
                    Either.Left(addNoteAsHelpfulEither.a)
                }
                is Either.Right -> {
                    Either.Right(addNoteAsHelpfulEither.b)
                }
            }
        }
    }

    /**
     * Fills local storage from the remote service only when the local store for this book is
     * empty. For example, with 3 local notes it returns Right(false) without a remote call; with 0
     * local and 5 remote notes it saves all 5 and returns the save result.
     */
    suspend fun restoreBookNotes(bookId: String, bookType: BookType): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        bookValidationInteractor.validateBookId(bookId).let { validationEither ->
            when (validationEither) {
                is Either.Left -> {
                    return@withContext Either.Left(validationEither.a)
                }
                else -> { /* do nothing */ }
            }
        }

        when (bookType) {
            // Audio books end here with Right(false) before any storage or network access.
            BookType.AUDIO_BOOK -> {
                return@withContext Either.Right(false)
            }
            else -> { /* do nothing */ }
        }

        // A Left from the local load does not stop the restore; it goes on to the remote fetch as
        // if no notes were stored.
        noteLocalRepository.loadBookNotes(bookId, storageInteractor.username).let { loadBookNotesEither ->
            when (loadBookNotesEither) {
                is Either.Right -> {
                    if (loadBookNotesEither.b.isNotEmpty()) {
                        return@withContext Either.Right(false)
                    }
                }
                else -> { /* do nothing */ }
            }
        }

        // An empty remote list becomes null so the emptiness check below handles both cases; a
        // remote failure is returned as Left.
        val booksNotes: List<BookNote>? = noteRepository.loadBookNotes(bookId).let { notesEither ->
            when (notesEither) {
                is Either.Left -> {
                    return@withContext Either.Left(notesEither.a)
                }
                is Either.Right -> {
                    if (notesEither.b.isEmpty()) {
                        null
                    } else {
                        notesEither.b
                    }
                }
            }
        }

        // Nothing to restore, so Right(false) reports that no notes were written.
        if (booksNotes.isNullOrEmpty()) {
            return@withContext Either.Right(false)
        }

        return@withContext noteLocalRepository.saveBookNotes(bookId, storageInteractor.username, booksNotes).let { saveBookNotesEither ->
            when (saveBookNotesEither) {
                is Either.Left -> {
                    Either.Left(saveBookNotesEither.a)
                }
                is Either.Right -> {
                    Either.Right(saveBookNotesEither.b)
                }
            }
        }
    }

    /**
     * Sends every note set of the signed-in user to the remote service; without sign-in it returns
     * NotAuthorizedError before reading local storage.
     */
    suspend fun updateBookNotes(): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        if (!storageInteractor.isUserSignedIn()) return@withContext Either.Left(NotAuthorizedError)

        // A local read failure ends the call with that Left, so nothing is sent.
        val booksNotes: List<BookNotes>? = noteLocalRepository.loadBooksNotes(storageInteractor.username).let { loadBooksNotesEither ->
            when (loadBooksNotesEither) {
                is Either.Left -> {
                    return@withContext Either.Left(loadBooksNotesEither.a)
                }
                is Either.Right -> {
                    loadBooksNotesEither.b
                }
            }
        }

        // A null local result is sent as an empty list. A remote failure is passed on; true is
        // returned once the remote update succeeds.
        return@withContext when (val updateResult = updateBookNotes(booksNotes ?: emptyList())) {
            is Either.Left -> Either.Left(updateResult.a)
            is Either.Right -> Either.Right(true)
        }
    }

    /**
     * List overload used by the public updateBookNotes; passes the remote Either through
     * unchanged.
     */
    private suspend fun updateBookNotes(booksNotes: List<BookNotes>): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        return@withContext noteRepository.updateBookNotes(booksNotes).let { updateBookNotesEither ->
            when (updateBookNotesEither) {
                is Either.Left -> {
                    Either.Left(updateBookNotesEither.a)
                }
                is Either.Right -> {
                    Either.Right(updateBookNotesEither.b)
                }
            }
        }
    }

    /**
     * Single-set overload, called by removeBookNote to push one book's empty note set; returns the
     * remote Either unchanged.
     */
    private suspend fun updateBookNotes(notes: BookNotes): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        return@withContext noteRepository.updateBookNotes(notes).let { saveBookNotesEither ->
            when (saveBookNotesEither) {
                is Either.Left -> {
                    Either.Left(saveBookNotesEither.a)
                }
                is Either.Right -> {
                    Either.Right(saveBookNotesEither.b)
                }
            }
        }
    }
}
