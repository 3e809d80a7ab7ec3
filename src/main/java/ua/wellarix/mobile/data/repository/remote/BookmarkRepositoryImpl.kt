/*
 * Loads and saves a book's bookmarks through the Wellarix API, using injected functions to turn
 * network DTOs into domain pages and domain bookmarks into update requests. Each method switches
 * to the IO dispatcher and awaits a Retrofit Call. It then returns an Either: Right when the HTTP
 * status is 2xx, Left from errorResponse() for any other status, and Left GeneralError when
 * anything throws. The repository keeps no state between calls beyond its constructor
 * dependencies.
 */
package ua.wellarix.mobile.data.repository.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse

import timber.log.Timber

import ua.wellarix.mobile.data.api.WellarixApi
import ua.wellarix.mobile.data.entity.request.BookmarksUpdateRequest
import ua.wellarix.mobile.data.entity.response.NetworkBookmark
import ua.wellarix.mobile.data.response.errorResponse
import ua.wellarix.mobile.data.response.successResponse
import ua.wellarix.mobile.domain.entity.response.BookBookmarks
import ua.wellarix.mobile.domain.entity.response.BookmarkPage
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.remote.BookmarkRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

/**
 * The mappers are plain functions called inside each method's try, so any exception they throw is
 * logged and returned as GeneralError instead of reaching the caller.
 */
internal class BookmarkRepositoryImpl(
    private val wellarixApi: WellarixApi,
    private val mapBookmarksDataDto: (List<NetworkBookmark>) -> List<BookmarkPage>,
    private val mapBookmarkDomainDto: (BookBookmarks) -> BookmarksUpdateRequest,
    private val mapBookmarksDomainDto: (List<BookBookmarks>) -> List<BookmarksUpdateRequest>
) : BookmarkRepository {

    override suspend fun loadBookBookmarks(productId: String): Either<Failure, List<BookmarkPage>> =
        withContext(Dispatchers.IO) {
            try {
                val currentCall: Call<List<NetworkBookmark>> = wellarixApi.loadProductBookmarks(productId)
                // awaitResponse suspends until the call finishes and hands back a non-2xx status
                // as a Response rather than throwing. Network and parsing failures throw and land
                // in the catch.
                val currentResponse: Response<List<NetworkBookmark>> = currentCall.awaitResponse()
                return@withContext if (currentResponse.isSuccessful) {
                    Either.Right(mapBookmarksDataDto(currentResponse.successResponse()))
                } else {
                    Either.Left(currentResponse.errorResponse())
                }
            } catch (throwable: Throwable) {
                // The failure is written both to standard error and to Timber before it is turned
                // into a Left.
                throwable.printStackTrace(); Timber.e(throwable, "loadBookmarks: $throwable")
                // A throwable with a null message becomes String.EMPTY, so GeneralError always
                // carries non-null text.
                return@withContext Either.Left(Failure.GeneralError(throwable.message ?: String.EMPTY))
            }

        }

    /**
     * The whole list is mapped into a list of requests and sent in a single call. Right only
     * carries true, and the response body is never read.
     */
    override suspend fun updateBookBookmarks(bookmarks: List<BookBookmarks>): Either<Failure, Boolean> =
        withContext(Dispatchers.IO){
            try {
                val updateRequest = mapBookmarksDomainDto(bookmarks)
                val currentCall = wellarixApi.updateProductBookmarks(updateRequest)
                val currentResponse = currentCall.awaitResponse()
                return@withContext if (currentResponse.isSuccessful) {
                    Either.Right(true)
                } else {
                    Either.Left(currentResponse.errorResponse())
                }
            }catch (throwable : Throwable){
                throwable.printStackTrace(); Timber.e(throwable, "updateBookBookmarks: $throwable")
                return@withContext Either.Left(Failure.GeneralError(throwable.message ?: String.EMPTY))
            }

        }

    /**
     * This overload for a single book differs from the list version only in its mapper. It sends
     * one request object through the same endpoint and returns the same Either shape.
     */
    override suspend fun updateBookBookmarks(bookmarks: BookBookmarks): Either<Failure, Boolean> =
        withContext(Dispatchers.IO) {
            try {
                val updateRequest : BookmarksUpdateRequest = mapBookmarkDomainDto(bookmarks)
                val currentCall = wellarixApi.updateProductBookmarks(updateRequest)
                val currentResponse = currentCall.awaitResponse()
                return@withContext if (currentResponse.isSuccessful) {
                    Either.Right(true)
                } else {
                    Either.Left(currentResponse.errorResponse())
                }
            } catch (throwable: Throwable){
                throwable.printStackTrace(); Timber.e(throwable, "updateBookBookmarks: $throwable")
                return@withContext Either.Left(Failure.GeneralError(throwable.message ?: String.EMPTY))
            }
        }
}
