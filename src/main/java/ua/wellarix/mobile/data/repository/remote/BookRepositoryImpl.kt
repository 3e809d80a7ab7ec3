/*
 * Fetches book data from a remote API and turns every outcome into an Either, so neither HTTP
 * errors nor thrown exceptions reach the caller. Every public method takes the same path. It
 * switches to Dispatchers.IO, runs one Retrofit call with awaitResponse, and on a successful
 * status passes the body through one of the injected mapper functions into Either.Right. Any other
 * status becomes Either.Left, built by one of several error helper extensions, and the choice of
 * helper differs per method. Anything thrown inside the try block, whether from the network or
 * from a mapper, is logged and returned as Failure.GeneralError. The class keeps no mutable state
 * of its own, so its methods need no particular call order.
 */
package ua.wellarix.mobile.data.repository.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import timber.log.Timber
import ua.wellarix.mobile.data.api.WellarixApi
import ua.wellarix.mobile.data.api.WellarixDownloadingApi
import ua.wellarix.mobile.data.entity.request.ProgressAnalyticsUpdateRequest
import ua.wellarix.mobile.data.entity.request.ProgressUpdateRequest
import ua.wellarix.mobile.data.entity.response.NetworkBook
import ua.wellarix.mobile.data.entity.response.NetworkBookCategory
import ua.wellarix.mobile.data.entity.response.NetworkBookDetails
import ua.wellarix.mobile.data.entity.response.NetworkBookLink
import ua.wellarix.mobile.data.entity.response.NetworkPaginatedContent
import ua.wellarix.mobile.data.response.errorBookListsResponse
import ua.wellarix.mobile.data.response.errorLibraryResponse
import ua.wellarix.mobile.data.response.errorReadingListResponse
import ua.wellarix.mobile.data.response.errorResponse
import ua.wellarix.mobile.data.response.successResponse
import ua.wellarix.mobile.domain.entity.request.ProgressAnalyticsUpdate
import ua.wellarix.mobile.domain.entity.request.ProgressUpdate
import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookCategory
import ua.wellarix.mobile.domain.entity.response.BookDetails
import ua.wellarix.mobile.domain.entity.response.BookFileResponse
import ua.wellarix.mobile.domain.entity.response.BookLink
import ua.wellarix.mobile.domain.entity.response.PaginatedContent
import ua.wellarix.mobile.domain.enums.BookLinkFormat
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.remote.BookRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

/**
 * Two API clients are injected: wellarixApi serves every method except downloadBookFile, which
 * alone uses wellarixDownloadingApi. The lambdas convert network DTOs into domain types, except
 * the two progress mappers, which convert domain updates into request DTOs before sending. Because
 * mapping is passed in as plain functions, the repository itself holds no conversion logic and
 * each mapper runs only on a successful response.
 */
class BookRepositoryImpl constructor(
    private val wellarixApi: WellarixApi,
    private val wellarixDownloadingApi: WellarixDownloadingApi,
    private val mapBookCategoriesDto: (List<NetworkBookCategory>) -> List<BookCategory>,
    private val mapBookDto: (NetworkBookDetails) -> BookDetails,
    private val mapBookLinksDto: (List<NetworkBookLink>) -> List<BookLink>,
    private val mapBooksPaginatedContentDto: (NetworkPaginatedContent<NetworkBook>) -> PaginatedContent<Book>,
    private val mapBooksDto: (List<NetworkBook>) -> List<Book>,
    private val mapProgressesDto: (List<ProgressUpdate>) -> List<ProgressUpdateRequest>,
    private val mapProgressAnalyticsDto: (List<ProgressAnalyticsUpdate>) -> List<ProgressAnalyticsUpdateRequest>,
): BookRepository {

    /**
     * Opens a streaming download of one book file and packages it with the caller's metadata.
     * isPreview and format are never sent to the server; they are only copied into the returned
     * BookFileResponse.
     */
    override suspend fun downloadBookFile(
        bookId: String,
        isPreview: Boolean,
        token: String,
        format: BookLinkFormat
    ): Either<Failure, BookFileResponse> {
        // Only the request and the wait for response headers run on the IO dispatcher here. The
        // byte stream in the result is read later, on whatever thread the caller uses.
        return withContext(Dispatchers.IO) {
            try {
                // Only bookId and token go to the download endpoint, in that order.
                val response = wellarixDownloadingApi.fileDownload(bookId, token).awaitResponse()

                // Retrofit's isSuccessful is true only for status codes 200 through 299. Redirect
                // or error codes that reach this point take the Left branch.
                when (response.isSuccessful) {
                    true -> {
                        // byteStream() hands back the body unread, so the caller owns the open
                        // stream and must consume and close it. The extension is built from the
                        // format, so a format value of "pdf" gives ".pdf".
                        Either.Right(
                            BookFileResponse(
                                bookId = bookId,
                                isPreview = isPreview,
                                fileInputStream = response.successResponse().byteStream(),
                                fileExtension = ".${format.format}"
                            )
                        )
                    }
                    else -> {
                        // Uses the same generic error helper as loadBookDetails and the
                        // interaction updates.
                        Either.Left(response.errorResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                // The same exception is also printed to standard error just above, so it appears
                // twice in logs.
                Timber.e(exception, "downloadBookFile: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Searches audio products one page at a time; page, query and sort are forwarded in the same
     * order they arrive.
     */
    override suspend fun loadAudioProductsSearch(
        page: Int,
        query: String,
        sort: String
    ): Either<Failure, PaginatedContent<Book>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.loadAudioProductsSearch(page, query, sort).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        // The paginated mapper keeps the server's paging wrapper, so the caller
                        // receives PaginatedContent rather than a bare list.
                        Either.Right(mapBooksPaginatedContentDto(response.successResponse()))
                    }
                    else -> {
                        // Library-style error mapping is shared by every search, library and list
                        // loader in this class.
                        Either.Left(response.errorLibraryResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadAudioProductsSearch: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Loads full details for one book and maps the single DTO with mapBookDto.
     */
    override suspend fun loadBookDetails(bookId: String): Either<Failure, BookDetails> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.loadBookDetails(bookId).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(mapBookDto(response.successResponse()))
                    }
                    else -> {
                        Either.Left(response.errorResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadBookDetails: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Requests links through wellarixApi.addToReadinglist and maps the body as a list of
     * NetworkBookLink. Failures go through the reading-list error helper.
     */
    override suspend fun loadBookLinks(bookId: String): Either<Failure, List<BookLink>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.addToReadinglist(bookId).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(mapBookLinksDto(response.successResponse()))
                    }
                    else -> {
                        Either.Left(response.errorReadingListResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadBookLinks: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Fetches preview links from loadProductPreview. It uses the same mapper and error helper as
     * loadBookLinks, so both return the same List<BookLink> shape.
     */
    override suspend fun loadBookPreviewLinks(bookId: String): Either<Failure, List<BookLink>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.loadProductPreview(bookId).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(mapBookLinksDto(response.successResponse()))
                    }
                    else -> {
                        Either.Left(response.errorReadingListResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadBookPreviewLinks: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Book counterpart of loadAudioProductsSearch, with the same argument order, mapper and error
     * handling.
     */
    override suspend fun loadBookProductsSearch(
        page: Int,
        query: String,
        sort: String
    ): Either<Failure, PaginatedContent<Book>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.loadBookProductsSearch(page, query, sort).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(mapBooksPaginatedContentDto(response.successResponse()))
                    }
                    else -> {
                        Either.Left(response.errorLibraryResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadBookProductsSearch: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Takes no parameters and maps the body as a list of categories, each presumably holding its
     * own books through mapBookCategoriesDto. Errors use the generic helper rather than the
     * library one.
     */
    override suspend fun loadFeaturedBooks(): Either<Failure, List<BookCategory>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.loadFeaturedBooks().awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(mapBookCategoriesDto(response.successResponse()))
                    }
                    else -> {
                        Either.Left(response.errorResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadFeaturedBooks: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Loads audio products grouped into categories for one library. libraryId is forwarded without
     * checks, so an empty id still reaches the server.
     */
    override suspend fun loadLibraryAudioProducts(libraryId: String): Either<Failure, List<BookCategory>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.loadLibraryAudioProducts(libraryId).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(mapBookCategoriesDto(response.successResponse()))
                    }
                    else -> {
                        Either.Left(response.errorLibraryResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadLibraryAudioProducts: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Book counterpart of loadLibraryAudioProducts, differing only in the endpoint called.
     */
    override suspend fun loadLibraryBookProducts(libraryId: String): Either<Failure, List<BookCategory>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.loadLibraryBookProducts(libraryId).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(mapBookCategoriesDto(response.successResponse()))
                    }
                    else -> {
                        Either.Left(response.errorLibraryResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadLibraryBookProducts: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Loads one page of a category's audio products. categoryId is an Int here, unlike the String
     * ids used elsewhere in this class.
     */
    override suspend fun loadLibraryCategoryAudioProducts(
        categoryId: Int,
        sort: String,
        query: String
    ): Either<Failure, PaginatedContent<Book>> {
        return withContext(Dispatchers.IO) {
            try {
                // The API call takes query before sort, while this method takes sort before query.
                // The arguments are passed by position, so this order must follow the WellarixApi
                // signature, not the parameter list above.
                val response = wellarixApi.loadLibraryCategoryAudioProducts(categoryId, query, sort).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(mapBooksPaginatedContentDto(response.successResponse()))
                    }
                    else -> {
                        Either.Left(response.errorLibraryResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadLibraryCategoryAudioProducts: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Book counterpart of loadLibraryCategoryAudioProducts. Its call below passes query before
     * sort in the same way.
     */
    override suspend fun loadLibraryCategoryBookProducts(
        categoryId: Int,
        sort: String,
        query: String
    ): Either<Failure, PaginatedContent<Book>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.loadLibraryCategoryBookProducts(categoryId, query, sort).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(mapBooksPaginatedContentDto(response.successResponse()))
                    }
                    else -> {
                        Either.Left(response.errorLibraryResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadLibraryCategoryBookProducts: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Returns purchased products as a flat list via mapBooksDto, without pagination.
     */
    override suspend fun loadPurchasedProducts(): Either<Failure, List<Book>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.loadPurchasedProducts().awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(mapBooksDto(response.successResponse()))
                    }
                    else -> {
                        Either.Left(response.errorLibraryResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadPurchasedBookProducts: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * page and pageSize are forwarded unchanged. A zero or negative pageSize is sent to the server
     * as is, and the paginated mapper shapes the reply.
     */
    override suspend fun loadReadinglistProducts(
        page: Int,
        pageSize: Int
    ): Either<Failure, PaginatedContent<Book>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.loadReadinglistProducts(page, pageSize).awaitResponse()
                when (response.isSuccessful) {
                    true -> {
                        Either.Right(mapBooksPaginatedContentDto(response.successResponse()))
                    }
                    else -> {
                        Either.Left(response.errorLibraryResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadReadinglistBookProducts: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Like loadPurchasedProducts, this yields a flat unpaginated list mapped by mapBooksDto.
     */
    override suspend fun loadWishlistProducts(): Either<Failure, List<Book>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.loadWishlistProducts().awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(mapBooksDto(response.successResponse()))
                    }
                    else -> {
                        Either.Left(response.errorLibraryResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadWishlistBookProducts: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Success is reported only as Either.Right(true), and the response body is never read. A
     * failed removal always comes back as Left, never as Right(false).
     */
    override suspend fun removeFromReadinglist(bookId: String): Either<Failure, Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.removeFromReadinglist(bookId).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(true)
                    }
                    else -> {
                        // The book-lists error helper is shared only by the three reading-list and
                        // wishlist mutations.
                        Either.Left(response.errorBookListsResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "removeFromReadinglist: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Adds one book to the wishlist. It has the same Right(true) or Left contract as
     * removeFromReadinglist.
     */
    override suspend fun addToWishlist(bookId: String): Either<Failure, Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.addToWishlist(bookId).awaitResponse()
                when (response.isSuccessful) {
                    true -> {
                        Either.Right(true)
                    }
                    else -> {
                        Either.Left(response.errorBookListsResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "addToWishlist: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Mirror of addToWishlist against the removal endpoint.
     */
    override suspend fun removeFromWishlist(bookId: String): Either<Failure, Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.removeFromWishlist(bookId).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(true)
                    }
                    else -> {
                        Either.Left(response.errorBookListsResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "removeFromWishlist: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Reports an interaction with one book. Only the status code matters, and errors go through
     * the generic helper.
     */
    override suspend fun updateBookInteraction(bookId: String): Either<Failure, Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.updateInteraction(bookId).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(true)
                    }
                    else -> {
                        Either.Left(response.errorResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "updateBookInteraction: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Sends progress updates in one batch request. The domain-to-request mapping runs inside the
     * try block, so a mapper failure becomes GeneralError before any request is made.
     */
    override suspend fun updateBookProgresses(progresses: List<ProgressUpdate>): Either<Failure, Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                // An empty list is not filtered out here; it is mapped and sent like any other.
                val response = wellarixApi.updateProductProgresses(mapProgressesDto(progresses)).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(true)
                    }
                    else -> {
                        Either.Left(response.errorResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "updateBookProgresses: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Analytics counterpart of updateBookProgresses. It maps with mapProgressAnalyticsDto and
     * follows the same Right(true) contract.
     */
    override suspend fun updateBookProgressesAnalytics(analytics: List<ProgressAnalyticsUpdate>): Either<Failure, Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.updateProductProgressAnalytics(mapProgressAnalyticsDto(analytics)).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(true)
                    }
                    else -> {
                        Either.Left(response.errorResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "updateBookProgressesAnalytics: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Reports a share action for one book. It has the same contract and error helper as
     * updateBookInteraction, but calls the share endpoint.
     */
    override suspend fun updateBookShareInteraction(bookId: String): Either<Failure, Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.updateShareInteraction(bookId).awaitResponse()

                when (response.isSuccessful) {
                    true -> {
                        Either.Right(true)
                    }
                    else -> {
                        Either.Left(response.errorResponse())
                    }
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "updateBookShareInteraction: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }
    }
}
