/*
 * Exposes the Wellarix API's note endpoints as suspend calls that return Either instead of
 * throwing. Each method switches to the IO dispatcher, makes the Retrofit call and suspends until
 * it completes. A 2xx response becomes Right, and any other status becomes Left through the shared
 * error helpers. The injected mapping functions convert between network and domain types. Any
 * throwable from the call or the mapping is logged and returned as a GeneralError.
 */
package ua.wellarix.mobile.data.repository.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import timber.log.Timber
import ua.wellarix.mobile.data.api.WellarixApi
import ua.wellarix.mobile.data.entity.request.NotesUpdateRequest
import ua.wellarix.mobile.data.entity.response.NetworkNote
import ua.wellarix.mobile.data.response.errorNoteHelpfulResponse
import ua.wellarix.mobile.data.response.errorResponse
import ua.wellarix.mobile.data.response.successResponse
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookNotes
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.remote.NoteRepository
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either

/**
 * The single-item update uses mapNoteDomainDto and the list update uses mapNotesDomainDto; both
 * results go to the same updateProductNotes endpoint.
 */
class NoteRepositoryImpl constructor(
    private val wellarixApi: WellarixApi,
    private val mapNotesDataDto: (List<NetworkNote>) -> List<BookNote>,
    private val mapNoteDomainDto: (BookNotes) -> NotesUpdateRequest,
    private val mapNotesDomainDto: (List<BookNotes>) -> List<NotesUpdateRequest>,
) : NoteRepository {

    override suspend fun loadBookNotes(productId: String): Either<Failure, List<BookNote>> =
        withContext(Dispatchers.IO) {
            try {
                // isSuccessful is Retrofit's check for a status in 200..299, so a 404, for
                // example, skips the mapper and becomes Left from errorResponse.
                wellarixApi.loadProductNotes(productId).awaitResponse()
                    .run { if (isSuccessful) Either.Right(mapNotesDataDto(this.successResponse())) else Either.Left(this.errorResponse()) }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "loadBookNotes: $e")
                // A throwable without a message still yields a Left, carrying String.EMPTY in
                // place of null.
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }

    override suspend fun loadFeaturedBookNotes(productId: String): Either<Failure, List<BookNote>> =
        withContext(Dispatchers.IO) {
            try {
                // Same flow as loadBookNotes; only the endpoint differs.
                wellarixApi.loadFeaturedBookNotes(productId).awaitResponse()
                    .run { if (isSuccessful) Either.Right(mapNotesDataDto(this.successResponse())) else Either.Left(this.errorResponse()) }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "loadFeaturedBookNotes: $e")
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }

    override suspend fun updateBookNotes(notes: List<BookNotes>): Either<Failure, Boolean> =
        withContext(Dispatchers.IO) {
            try {
                // The list is mapped to request bodies before the call, so a mapper exception also
                // ends in the catch block. The response body is ignored, and success is reported
                // as plain true.
                wellarixApi.updateProductNotes(mapNotesDomainDto(notes)).awaitResponse()
                    .run { if (isSuccessful) Either.Right(true) else Either.Left(this.errorResponse()) }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "updateBookNotes: $e")
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }

    /**
     * Overload for a single BookNotes, mapped with mapNoteDomainDto instead of the list mapper.
     */
    override suspend fun updateBookNotes(notes: BookNotes): Either<Failure, Boolean> =
        withContext(Dispatchers.IO) {
            try {
                wellarixApi.updateProductNotes(mapNoteDomainDto(notes)).awaitResponse()
                    .run { if (isSuccessful) Either.Right(true) else Either.Left(this.errorResponse()) }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "updateBookNotes: $e")
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }

    override suspend fun addNoteAsHelpful(noteId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.IO) {
            try {
                // A non-2xx status here is turned into a Failure by errorNoteHelpfulResponse
                // rather than errorResponse.
                wellarixApi.addNoteAsHelpful(noteId).awaitResponse()
                    .run { if (isSuccessful) Either.Right(true) else Either.Left(this.errorNoteHelpfulResponse()) }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "addNoteAsHelpful: $e")
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }

    override suspend fun removeNoteAsHelpful(noteId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.IO) {
            try {
                // Mirrors addNoteAsHelpful against the removal endpoint and uses the same error
                // helper.
                wellarixApi.removeNoteAsHelpful(noteId).awaitResponse()
                    .run { if (isSuccessful) Either.Right(true) else Either.Left(this.errorNoteHelpfulResponse()) }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "removeNoteAsHelpful: $e")
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }
}
