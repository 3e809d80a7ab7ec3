/*
 * Declares suspend operations to save, load and rate book notes, including a separate
 * featured-notes load. Each returns either a Failure or its result.
 */
package ua.wellarix.mobile.domain.repository.remote

import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookNotes
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

interface NoteRepository {
    suspend fun updateBookNotes(bookNotes: BookNotes): Either<Failure, Boolean>
    /**
     * List overload of the call above, for saving several BookNotes values in one call.
     */
    suspend fun updateBookNotes(bookNotes: List<BookNotes>): Either<Failure, Boolean>
    suspend fun loadBookNotes(bookId: String): Either<Failure, List<BookNote>>
    suspend fun loadFeaturedBookNotes(bookId: String): Either<Failure, List<BookNote>>
    /**
     * The helpful mark is added and removed through separate calls keyed by noteId.
     */
    suspend fun addNoteAsHelpful(noteId: String): Either<Failure, Boolean>
    suspend fun removeNoteAsHelpful(noteId: String): Either<Failure, Boolean>
}
