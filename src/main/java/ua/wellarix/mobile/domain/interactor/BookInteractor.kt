/*
 * Coordinates catalogue, reading-list, wishlist and purchase requests against the remote
 * BookRepository, local reading state in BookLocalRepository, and downloaded book files in
 * FileRepository. All local records are keyed by book id and storageInteractor.username. Many
 * remote calls that fail with NotAuthorizedError ask AuthInteractor for a token refresh and, if it
 * succeeds, call the same method again; other failures pass through unchanged as Either.Left.
 * Opening a book goes through loadProductLinksInfo or loadProductPreviewLinksInfo. These first
 * copy the book's progress, bookmarks and notes into local storage, then choose between a saved
 * file and a link requested from the server. Reading positions and analytics are written locally
 * first, and updateBookProgresses and updateBookProgressAnalytics later push them to the server.
 */
package ua.wellarix.mobile.domain.interactor

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookCategory
import ua.wellarix.mobile.domain.entity.response.BookDetails
import ua.wellarix.mobile.domain.entity.response.BookFileResponse
import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.mobile.domain.entity.response.BookLink
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.entity.response.BookProgress
import ua.wellarix.mobile.domain.entity.response.PaginatedContent
import ua.wellarix.mobile.domain.enums.BookLinkFormat
import ua.wellarix.mobile.domain.enums.BookType
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.repository.local.BookLocalRepository
import ua.wellarix.mobile.domain.repository.local.FileRepository
import ua.wellarix.mobile.domain.repository.remote.BookRepository
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either

/**
 * Every collaborator is injected. mapBookPageDto converts a server BookProgress into the BookPage
 * that saveBookPosition takes, so that mapping is supplied from outside. Most methods switch to
 * Dispatchers.Default and report errors as Either.Left carrying a Failure rather than throwing.
 */
class BookInteractor(
    private val userInteractor: UserInteractor,
    private val bookRepository: BookRepository,
    private val bookLocalRepository: BookLocalRepository,
    private val fileRepository: FileRepository,
    private val storageInteractor: StorageInteractor,
    private val authInteractor: AuthInteractor,
    private val bookValidationInteractor: BookValidationInteractor,
    private val noteInteractor: NoteInteractor,
    private val bookmarkInteractor: BookmarkInteractor,
    private val mapBookPageDto: (BookProgress) -> BookPage
) :
    BaseInteractor() {

    companion object {
        /**
         * The showcase checks compare with <=, so a counter starting at 0 returns true for 0, 1,
         * 2, 3 and 4. The hint is shown five times, and the check stops returning true once the
         * counter reaches 5.
         */
        private const val DELETION_ABILITY_SHOWCASE_COUNT = 4
        const val FREE_BOOK_CHARACTERS_PERCENTAGE = 0.05f
    }

    /**
     * Loads every link variant for the product and picks the reading link with findBookLink. On
     * NotAuthorizedError it refreshes the token and calls itself again with the same book. If the
     * refresh fails, the refresh failure is returned instead of the original error.
     */
    suspend fun loadBookLink(book: Book): Either<Failure, BookLink> =
        withContext(Dispatchers.Default) {
            return@withContext when (val bookLinksEither = bookRepository.loadBookLinks(book.productId)) {
                is Either.Left -> when (bookLinksEither.a) {
                    is NotAuthorizedError ->
                        when (val refreshTokenEither = authInteractor.refreshToken()) {
                            is Either.Left -> {
                                Either.Left(refreshTokenEither.a)
                            }
                            is Either.Right -> loadBookLink(book)
                        }
                    else -> Either.Left(bookLinksEither.a)
                }
                is Either.Right -> {
                    // Book info is saved only after the server returns links, so a failed link
                    // request leaves the locally stored book list unchanged.
                    saveBookInfo(book)
                    findBookLink(bookLinksEither.b)
                }
            }
        }

    /**
     * Same refresh-and-retry and save flow as loadBookLink, but findAudioLink selects the
     * downloadable audio link from the same set of links.
     */
    suspend fun loadAudioBookDownloadingLink(book: Book): Either<Failure, BookLink> =
        withContext(Dispatchers.Default) {
            return@withContext when (val bookLinksEither = bookRepository.loadBookLinks(book.productId)) {
                is Either.Left -> when (bookLinksEither.a) {
                    is NotAuthorizedError ->
                        when (val refreshTokenEither = authInteractor.refreshToken()) {
                            is Either.Left -> {
                                Either.Left(refreshTokenEither.a)
                            }
                            is Either.Right -> loadAudioBookDownloadingLink(book)
                        }
                    else -> Either.Left(bookLinksEither.a)
                }
                is Either.Right -> {
                    saveBookInfo(book)
                    findAudioLink(bookLinksEither.b)
                }
            }
        }

    /**
     * Reached from checkBookLinksLoadingType for audio books that will not open from disk. It
     * saves book info on success and picks the streaming link with findStreamLink.
     */
    private suspend fun loadAudioBookStreamLink(book: Book): Either<Failure, BookLink> =
        withContext(Dispatchers.Default) {
            return@withContext when (val bookLinksEither = bookRepository.loadBookLinks(book.productId)) {
                is Either.Left -> when (bookLinksEither.a) {
                    is NotAuthorizedError ->
                        when (val refreshTokenEither = authInteractor.refreshToken()) {
                            is Either.Left -> {
                                Either.Left(refreshTokenEither.a)
                            }
                            is Either.Right -> loadAudioBookStreamLink(book)
                        }
                    else -> Either.Left(bookLinksEither.a)
                }
                is Either.Right -> {
                    saveBookInfo(book)
                    findStreamLink(bookLinksEither.b)
                }
            }
        }

    /**
     * Preview links come from a separate repository call. Unlike the full-book loaders, nothing is
     * written to local book info on success.
     */
    private suspend fun loadBookPreviewLink(bookId: String): Either<Failure, BookLink> =
        withContext(Dispatchers.Default) {
            return@withContext when (val bookLinksEither = bookRepository.loadBookPreviewLinks(bookId)) {
                is Either.Left -> when (bookLinksEither.a) {
                    is NotAuthorizedError ->
                        when (val refreshTokenEither = authInteractor.refreshToken()) {
                            is Either.Left -> {
                                Either.Left(refreshTokenEither.a)
                            }
                            is Either.Right -> loadBookPreviewLink(bookId)
                        }
                    else -> Either.Left(bookLinksEither.a)
                }
                is Either.Right -> findBookLink(bookLinksEither.b)
            }
        }

    /**
     * Audio counterpart of loadBookPreviewLink: same preview call and refresh retry, but
     * findStreamLink chooses the link.
     */
    private suspend fun loadAudioBookPreviewStreamLink(bookId: String): Either<Failure, BookLink> =
        withContext(Dispatchers.Default) {
            return@withContext when (val bookLinksEither = bookRepository.loadBookPreviewLinks(bookId)) {
                is Either.Left -> when (bookLinksEither.a) {
                    is NotAuthorizedError ->
                        when (val refreshTokenEither = authInteractor.refreshToken()) {
                            is Either.Left -> {
                                Either.Left(refreshTokenEither.a)
                            }
                            is Either.Right -> loadAudioBookPreviewStreamLink(bookId)
                        }
                    else -> Either.Left(bookLinksEither.a)
                }
                is Either.Right -> findStreamLink(bookLinksEither.b)
            }
        }

    /**
     * Decides whether a full book opens from a saved file or from a server link. A local link is
     * returned only when the user bought the book or subscribes to one of its libraries, and a
     * saved file whose path has no preview in it exists. Every other case requests a link from the
     * server.
     */
    private suspend fun checkBookLinksLoadingType(book: Book): Either<Failure, BookLink> =
        withContext(Dispatchers.Default) {
            // A failed subscription lookup counts as not subscribed, so the method falls through
            // to a server link instead of failing.
            val isSubscribed =
                when (val result = userInteractor.checkIfUserSubscribedToAnyOfBookLibraries(book.libraries)) {
                    is Either.Left -> false
                    is Either.Right -> result.b
                }
            // A saved preview file is removed so that the full book is loaded instead
            val localBookPath = when (val localBookResult = findSavedBookFile(book.productId)) {
                is Either.Left -> String.EMPTY
                is Either.Right -> localBookResult.b
            }.takeIf { currentBookPath -> currentBookPath?.contains("preview") == false }
                ?: run {
                    // Reached when the saved path contains preview, or when the path is null. An
                    // empty path from a missing file passes the takeIf, so nothing is deleted in
                    // that case. The deletion result is ignored, and the empty string sends the
                    // decision below to the remote branch.
                    deleteBookFile(book.productId)
                    String.EMPTY
                }
            // Example: a purchased text book with a saved full file gets bookLocalLinkInfo(path).
            // The same book for a user who neither bought it nor subscribes goes to loadBookLink,
            // even though the file is on disk.
            return@withContext if (
                (book.purchased || isSubscribed) &&
                localBookPath.isNotEmpty()
            ) {
                Either.Right(
                    if (book.type == BookType.AUDIO_BOOK) {
                        BookLink.audioBookLocalLinkInfo(localBookPath)
                    } else {
                        BookLink.bookLocalLinkInfo(localBookPath)
                    }
                )
            } else {
                // Audio books fall back to the streaming link here, not to the downloadable link
                // that loadAudioBookDownloadingLink picks.
                if (book.type == BookType.AUDIO_BOOK) loadAudioBookStreamLink(book)
                else loadBookLink(book)
            }
        }

    /**
     * Preview counterpart with no entitlement check. Any saved file for the id, preview or full,
     * is used, and only a missing file leads to a preview link from the server.
     */
    private suspend fun checkBookPreviewLinksLoadingType(book: Book): Either<Failure, BookLink> =
        withContext(Dispatchers.Default) {
            // The trailing elvis turns a null path into the empty string, so isNotEmpty below
            // always receives a non-null value.
            val localBookPath = when (val localBookResult = findSavedBookFile(book.productId)) {
                is Either.Left -> String.EMPTY
                is Either.Right -> localBookResult.b
            } ?: String.EMPTY
            return@withContext if (localBookPath.isNotEmpty()) {
                Either.Right(
                    if (book.type == BookType.AUDIO_BOOK) {
                        BookLink.audioBookLocalLinkInfo(localBookPath)
                    } else {
                        BookLink.bookLocalLinkInfo(localBookPath)
                    }
                )
            } else {
                if (book.type == BookType.AUDIO_BOOK) loadAudioBookPreviewStreamLink(book.productId)
                else loadBookPreviewLink(book.productId)
            }
        }

    /**
     * Returns the library's book categories as the server sends them. On NotAuthorizedError it
     * runs another full attempt after each successful token refresh.
     */
    suspend fun loadLibraryBookProducts(libraryId: String): Either<Failure, List<BookCategory>> =
        withContext(Dispatchers.Default) {
            return@withContext when (val productsEither = bookRepository.loadLibraryBookProducts(libraryId)) {
                is Either.Left -> when (productsEither.a) {
                    is NotAuthorizedError ->
                        when (val refreshTokenEither = authInteractor.refreshToken()) {
                            is Either.Left -> {
                                Either.Left(refreshTokenEither.a)
                            }
                            is Either.Right -> loadLibraryBookProducts(libraryId)
                        }
                    else -> Either.Left(productsEither.a)
                }
                is Either.Right -> Either.Right(productsEither.b)
            }
        }

    /**
     * Audio version of loadLibraryBookProducts with the same refresh-and-retry handling.
     */
    suspend fun loadLibraryAudioProducts(libraryId: String): Either<Failure, List<BookCategory>> =
        withContext(Dispatchers.Default) {
            return@withContext when (val productsEither = bookRepository.loadLibraryAudioProducts(libraryId)) {
                is Either.Left -> when (productsEither.a) {
                    is NotAuthorizedError ->
                        when (val refreshTokenEither = authInteractor.refreshToken()) {
                            is Either.Left -> {
                                Either.Left(refreshTokenEither.a)
                            }
                            is Either.Right -> loadLibraryAudioProducts(libraryId)
                        }
                    else -> Either.Left(productsEither.a)
                }
                is Either.Right -> Either.Right(productsEither.b)
            }
        }

    /**
     * Featured categories with the same refresh-and-retry pattern. Both sides of the Either are
     * returned unchanged.
     */
    suspend fun loadFeaturedBooks(): Either<Failure, List<BookCategory>> =
        withContext(Dispatchers.Default) {
            return@withContext when (val booksEither = bookRepository.loadFeaturedBooks()) {
                is Either.Left -> when (booksEither.a) {
                    is NotAuthorizedError ->
                        when (val refreshTokenEither = authInteractor.refreshToken()) {
                            is Either.Left -> {
                                Either.Left(refreshTokenEither.a)
                            }
                            is Either.Right -> loadFeaturedBooks()
                        }
                    else -> Either.Left(booksEither.a)
                }
                is Either.Right -> Either.Right(booksEither.b)
            }
        }

    /**
     * Search and category paging calls do no token refresh, so a NotAuthorizedError reaches the
     * caller as a plain Left.
     */
    suspend fun loadBookProductsSearch(
        page: Int,
        query: String,
        sort: String
    ): Either<Failure, PaginatedContent<Book>> =
        withContext(Dispatchers.Default) {
            return@withContext when (val booksEither = bookRepository.loadBookProductsSearch(page, query, sort)) {
                is Either.Left -> Either.Left(booksEither.a)
                is Either.Right -> Either.Right(booksEither.b)
            }
        }

    /**
     * Audio search; the repository result is unwrapped and rewrapped without change on either
     * side.
     */
    suspend fun loadAudioProductsSearch(
        page: Int,
        query: String,
        sort: String
    ): Either<Failure, PaginatedContent<Book>> =
        withContext(Dispatchers.Default) {
            return@withContext when (val booksEither = bookRepository.loadAudioProductsSearch(page, query, sort)) {
                is Either.Left -> Either.Left(booksEither.a)
                is Either.Right -> Either.Right(booksEither.b)
            }
        }

    suspend fun loadLibraryCategoryBookProducts(
        page: Int,
        categoryId: String,
        libraryType: String
    ): Either<Failure, PaginatedContent<Book>> =
        withContext(Dispatchers.Default) {
            // The repository takes libraryType before categoryId, the reverse of this method's
            // parameter order. Swapping the arguments here would send the category id in the
            // library type position.
            return@withContext when (
                val booksEither = bookRepository.loadLibraryCategoryBookProducts(
                    page,
                    libraryType,
                    categoryId
                )
            ) {
                is Either.Left -> Either.Left(booksEither.a)
                is Either.Right -> Either.Right(booksEither.b)
            }
        }

    suspend fun loadLibraryCategoryAudioProducts(
        page: Int,
        categoryId: String,
        libraryType: String
    ): Either<Failure, PaginatedContent<Book>> =
        withContext(Dispatchers.Default) {
            // Same argument order as the book variant: page, libraryType, then categoryId.
            return@withContext when (
                val audioBooksEither = bookRepository.loadLibraryCategoryAudioProducts(
                    page,
                    libraryType,
                    categoryId
                )
            ) {
                is Either.Left -> Either.Left(audioBooksEither.a)
                is Either.Right -> Either.Right(audioBooksEither.b)
            }
        }

    /**
     * Returns Right(true) whenever the product link request succeeds. The links themselves are
     * discarded and nothing is stored locally.
     */
    suspend fun addBookToReadinglist(bookId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            return@withContext when (val booksEither = bookRepository.loadBookLinks(bookId)) {
                is Either.Left -> Either.Left(booksEither.a)
                is Either.Right -> Either.Right(true)
            }
        }

    /**
     * Wishlist and reading-list changes return the repository's Boolean as is and, like the search
     * calls, do no token refresh.
     */
    suspend fun addBookToWishlist(bookId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            return@withContext when (val booksEither = bookRepository.addToWishlist(bookId)) {
                is Either.Left -> Either.Left(booksEither.a)
                is Either.Right -> Either.Right(booksEither.b)
            }
        }

    suspend fun removeBookFromReadinglist(bookId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            return@withContext when (val booksEither = bookRepository.removeFromReadinglist(bookId)) {
                is Either.Left -> Either.Left(booksEither.a)
                is Either.Right -> Either.Right(booksEither.b)
            }
        }

    suspend fun removeBookFromWishlist(bookId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            return@withContext when (val booksEither = bookRepository.removeFromWishlist(bookId)) {
                is Either.Left -> Either.Left(booksEither.a)
                is Either.Right -> Either.Right(booksEither.b)
            }
        }

    /**
     * The reading list is paged by offset and limit rather than by page number. A retry after
     * token refresh reuses the same offset and limit.
     */
    suspend fun loadReadingListProducts(
        offset: Int,
        limit: Int
    ): Either<Failure, PaginatedContent<Book>> =
        withContext(Dispatchers.Default) {
            return@withContext when (val booksEither = bookRepository.loadReadinglistProducts(offset, limit)) {
                is Either.Left -> when (booksEither.a) {
                    is NotAuthorizedError ->
                        when (val refreshTokenEither = authInteractor.refreshToken()) {
                            is Either.Left -> {
                                Either.Left(refreshTokenEither.a)
                            }
                            is Either.Right -> loadReadingListProducts(offset, limit)
                        }
                    else -> Either.Left(booksEither.a)
                }
                is Either.Right -> Either.Right(booksEither.b)
            }
        }

    /**
     * The wishlist arrives as a single unpaged list, with refresh-and-retry on NotAuthorizedError.
     */
    suspend fun loadWishListProducts(): Either<Failure, List<Book>> =
        withContext(Dispatchers.Default) {
            return@withContext when (val booksEither = bookRepository.loadWishlistProducts()) {
                is Either.Left -> when (booksEither.a) {
                    is NotAuthorizedError ->
                        when (val refreshTokenEither = authInteractor.refreshToken()) {
                            is Either.Left -> {
                                Either.Left(refreshTokenEither.a)
                            }
                            is Either.Right -> loadWishListProducts()
                        }
                    else -> Either.Left(booksEither.a)
                }
                is Either.Right -> Either.Right(booksEither.b)
            }
        }

    /**
     * Guests get NotAuthorizedError at once, so no request and no token refresh are attempted for
     * them.
     */
    suspend fun loadPurchasedProducts(): Either<Failure, List<Book>> =
        withContext(Dispatchers.Default) {
            if (!storageInteractor.isUserSignedIn()) {
                return@withContext Either.Left(NotAuthorizedError)
            }

            return@withContext when (val booksEither = bookRepository.loadPurchasedProducts()) {
                is Either.Left -> when (booksEither.a) {
                    is NotAuthorizedError ->
                        when (val refreshTokenEither = authInteractor.refreshToken()) {
                            is Either.Left -> {
                                Either.Left(refreshTokenEither.a)
                            }
                            is Either.Right -> loadPurchasedProducts()
                        }
                    else -> Either.Left(booksEither.a)
                }
                is Either.Right -> Either.Right(booksEither.b)
            }
        }

    /**
     * Entry point for opening a full book; it returns either a local file link or a server link.
     */
    suspend fun loadProductLinksInfo(book: Book): Either<Failure, BookLink> =
        withContext(Dispatchers.Default) {
            // Progress, bookmarks and notes carried by the book are written to local storage
            // before the link is chosen, so they are already stored when the link is returned.
            restoreBookInfo(book)

            return@withContext when (val booksEither = checkBookLinksLoadingType(book)) {
                is Either.Left -> Either.Left(booksEither.a)
                is Either.Right -> Either.Right(booksEither.b)
            }
        }

    /**
     * Preview entry point. It also restores progress, bookmarks and notes before choosing between
     * a saved file and a preview link.
     */
    suspend fun loadProductPreviewLinksInfo(book: Book): Either<Failure, BookLink> =
        withContext(Dispatchers.Default) {
            restoreBookInfo(book)

            return@withContext when (val booksEither = checkBookPreviewLinksLoadingType(book)) {
                is Either.Left -> Either.Left(booksEither.a)
                is Either.Right -> Either.Right(booksEither.b)
            }
        }

    /**
     * An id that fails validation returns the validation failure and no file lookup runs.
     * Otherwise the FileRepository result is returned as is, with the path on Right.
     */
    suspend fun findSavedBookFile(bookId: String): Either<Failure, String> =
        withContext(Dispatchers.Default) {
            return@withContext when (val bookFilePathEither = bookValidationInteractor.validateBookId(bookId)) {
                is Either.Left -> Either.Left(bookFilePathEither.a)
                is Either.Right -> when (val refreshTokenEither = fileRepository.findSavedBookFile(bookId)) {
                    is Either.Left -> {
                        Either.Left(refreshTokenEither.a)
                    }
                    is Either.Right -> Either.Right(refreshTokenEither.b)
                }
            }
        }

    /**
     * Lookup is by id only, so a file already saved for the id is returned without downloading,
     * whatever isSample and format are. Only when the lookup fails, including for an invalid id,
     * is the file downloaded with the given flag, token and format and then saved.
     */
    suspend fun downloadBookFile(
        bookId: String,
        isSample: Boolean,
        token: String,
        format: BookLinkFormat
    ): Either<Failure, String> =
        withContext(Dispatchers.Default) {
            return@withContext when (val bookFileEither = findSavedBookFile(bookId)) {
                is Either.Left -> when (
                    val loadedBookFileEither =
                        bookRepository.downloadBookFile(
                            bookId,
                            isSample,
                            token,
                            format
                        )
                ) {
                    is Either.Left -> Either.Left(loadedBookFileEither.a)
                    is Either.Right -> when (val savedFileEither = fileRepository.saveBookFile(loadedBookFileEither.b)) {
                        is Either.Left -> Either.Left(savedFileEither.a)
                        is Either.Right -> Either.Right(savedFileEither.b)
                    }
                }
                is Either.Right -> Either.Right(bookFileEither.b)
            }
        }

    /**
     * Any lookup failure, including an invalid id, is reported as ResourceNotFoundError. On
     * success the path of the removed file is returned, not a Boolean.
     */
    suspend fun deleteBookFile(bookId: String): Either<Failure, String> =
        withContext(Dispatchers.Default) {
            return@withContext when (val bookFileEither = findSavedBookFile(bookId)) {
                is Either.Left -> Either.Left(ResourceNotFoundError)
                is Either.Right -> when (val deletedBookFileEither = fileRepository.deleteBookFile(bookFileEither.b)) {
                    is Either.Left -> Either.Left(deletedBookFileEither.a)
                    is Either.Right -> Either.Right(bookFileEither.b)
                }
            }
        }

    /**
     * Delegates removal of saved book files to FileRepository. This method itself touches no local
     * progress or book info.
     */
    suspend fun deleteAllBookFiles(): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            return@withContext when (val filesEither = fileRepository.deleteAllBookFiles()) {
                is Either.Left -> Either.Left(filesEither.a)
                is Either.Right -> Either.Right(filesEither.b)
            }
        }

    /**
     * Removes only the current user's local info for this book; saved files and progress are
     * handled by other methods.
     */
    suspend fun deleteBookInfo(bookId: String) {
        bookLocalRepository.deleteBookInfo(bookId, storageInteractor.username)
    }

    /**
     * Neither suspending nor moved to Dispatchers.Default, so the validation and the local read
     * run on the caller's thread.
     */
    fun loadBookPosition(bookId: String): Either<Failure, BookPage> {
        val bookIdVerifyingEither = bookValidationInteractor.validateBookId(bookId)
        if (bookIdVerifyingEither is Either.Left) return Either.Left(bookIdVerifyingEither.a)

        return when (
            val bookPosition =
                bookLocalRepository.loadBookPage(bookId, storageInteractor.username)
        ) {
            is Either.Left -> Either.Left(bookPosition.a)
            is Either.Right -> Either.Right(bookPosition.b)
        }
    }

    /**
     * Serves as the presence check in restoreBookProgress and as the local override of server
     * progress in loadBookDetails.
     */
    private suspend fun loadBookProgress(bookId: String): Either<Failure, BookProgress> =
        withContext(Dispatchers.Default) {
            val bookIdVerifyingEither = bookValidationInteractor.validateBookId(bookId)
            if (bookIdVerifyingEither is Either.Left) return@withContext Either.Left(bookIdVerifyingEither.a)

            return@withContext when (val bookPosition = bookLocalRepository.loadBookProgress(bookId, storageInteractor.username)) {
                is Either.Left -> Either.Left(bookPosition.a)
                is Either.Right -> Either.Right(bookPosition.b)
            }
        }

    /**
     * Returns the Int audio position that saveAudioBookProgress stored for the current user.
     */
    suspend fun loadAudioBookProgress(bookId: String): Either<Failure, Int> =
        withContext(Dispatchers.Default) {
            val bookIdVerifyingEither = bookValidationInteractor.validateBookId(bookId)
            if (bookIdVerifyingEither is Either.Left) return@withContext Either.Left(bookIdVerifyingEither.a)

            return@withContext when (
                val audioPosition =
                    bookLocalRepository.loadAudioBookPosition(bookId, storageInteractor.username)
            ) {
                is Either.Left -> Either.Left(audioPosition.a)
                is Either.Right -> Either.Right(audioPosition.b)
            }
        }

    /**
     * Builds a paging source over the current user's locally saved books, the records written by
     * saveUserBooks and saveBookInfo.
     */
    fun loadUserBooksPagingSource() =
        bookLocalRepository.loadBookInfoPagingSource(storageInteractor.username)

    /**
     * The BookPage is stored as its three parts, paragraph, element and char, together with an
     * optional visibleProgress for the current user.
     */
    suspend fun saveBookPosition(
        bookId: String,
        page: BookPage,
        visibleProgress: Int?
    ): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            val bookIdVerifyingEither = bookValidationInteractor.validateBookId(bookId)
            if (bookIdVerifyingEither is Either.Left) return@withContext Either.Left(
                bookIdVerifyingEither.a
            )

            return@withContext when (
                val result = bookLocalRepository.saveBookPage(
                    bookId,
                    storageInteractor.username,
                    page.paragraph,
                    page.element,
                    page.char,
                    visibleProgress
                )
            ) {
                is Either.Left -> Either.Left(result.a)
                is Either.Right -> Either.Right(result.b)
            }
        }

    /**
     * Writes a text reading analytics entry locally. It stays queued until
     * updateBookProgressAnalytics uploads it and then deletes it.
     */
    suspend fun saveBookProgressAnalytics(
        bookId: String,
        source: String,
        percent: Float?,
        speed: Float
    ): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            val bookIdVerifyingEither = bookValidationInteractor.validateBookId(bookId)
            if (bookIdVerifyingEither is Either.Left) return@withContext Either.Left(
                bookIdVerifyingEither.a
            )

            // Device clock time in epoch milliseconds, recorded as the entry's addTime.
            val currentTimeMillis = Calendar.getInstance().timeInMillis
            // source is stored as libraryId, percent as overallLength and speed as characters.
            // audio is left null, which distinguishes this entry from the audio variant.
            return@withContext when (
                val result = bookLocalRepository.saveBookProgressAnalytics(
                    bookId = bookId,
                    username = storageInteractor.username,
                    libraryId = source,
                    addTime = currentTimeMillis,
                    overallLength = percent,
                    characters = speed,
                    audio = null
                )
            ) {
                is Either.Left -> Either.Left(result.a)
                is Either.Right -> Either.Right(result.b)
            }
        }

    /**
     * Audio variant: identical except that speed goes into audio and characters is null.
     */
    suspend fun saveAudioBookProgressAnalytics(
        bookId: String,
        source: String,
        percent: Float?,
        speed: Float
    ): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            val bookIdVerifyingEither = bookValidationInteractor.validateBookId(bookId)
            if (bookIdVerifyingEither is Either.Left) return@withContext Either.Left(
                bookIdVerifyingEither.a
            )

            val currentTimeMillis = Calendar.getInstance().timeInMillis
            return@withContext when (
                val result = bookLocalRepository.saveBookProgressAnalytics(
                    bookId = bookId,
                    username = storageInteractor.username,
                    libraryId = source,
                    addTime = currentTimeMillis,
                    overallLength = percent,
                    characters = null,
                    audio = speed
                )
            ) {
                is Either.Left -> Either.Left(result.a)
                is Either.Right -> Either.Right(result.b)
            }
        }

    /**
     * Stores the audio position and optional visible progress for the current user after
     * validating the id.
     */
    suspend fun saveAudioBookProgress(
        bookId: String,
        progress: Int,
        visibleProgress: Int?
    ): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            val bookIdVerifyingEither = bookValidationInteractor.validateBookId(bookId)
            if (bookIdVerifyingEither is Either.Left) return@withContext Either.Left(
                bookIdVerifyingEither.a
            )

            return@withContext when (
                val result = bookLocalRepository.saveAudioBookPosition(
                    bookId,
                    storageInteractor.username,
                    progress,
                    visibleProgress
                )
            ) {
                is Either.Left -> Either.Left(result.a)
                is Either.Right -> Either.Right(result.b)
            }
        }

    /**
     * Any progress carried on each book is restored first, then the whole list is saved for the
     * user with its page number. cleanFirst is passed through to the repository, and the results
     * of the progress restores are not checked.
     */
    suspend fun saveUserBooks(
        books: List<Book>,
        page: Int,
        cleanFirst: Boolean
    ) {
        books.forEach { book ->
            book.progress?.let { progress -> restoreBookProgress(book.productId, book.type, progress) }
        }
        bookLocalRepository.saveBooksInfo(
            storageInteractor.username,
            books,
            page,
            cleanFirst
        )
    }

    /**
     * Saves or replaces this book's local info for the current user; the link loaders call it
     * after a successful link request.
     */
    suspend fun saveBookInfo(book: Book) {
        bookLocalRepository.saveBookInfo(book, storageInteractor.username)
    }

    /**
     * Progress is restored only when the book carries some, while bookmarks and notes are restored
     * every time. None of the three results is checked.
     */
    private suspend fun restoreBookInfo(book: Book) {
        book.progress?.let { progress ->
            restoreBookProgress(book.productId, book.type, progress)
        }
        bookmarkInteractor.restoreBookBookmarks(book.productId, book.type)
        noteInteractor.restoreBookNotes(book.productId, book.type)
    }

    // Restores the remote progress only when no local progress is stored yet
    private suspend fun restoreBookProgress(
        bookId: String,
        bookType: BookType,
        productProgress: BookProgress
    ): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            val bookIdVerifyingEither = bookValidationInteractor.validateBookId(bookId)
            if (bookIdVerifyingEither is Either.Left) return@withContext Either.Left(
                bookIdVerifyingEither.a
            )

            // Any failure from loadBookProgress, not only a missing record, counts as no local
            // progress and allows the remote value to be written.
            if (loadBookProgress(bookId).isLeft) {
                when {
                    // An audio book with an audio value has it saved through toInt() as the audio
                    // position. An audio book without an audio value falls through to the text
                    // branch.
                    bookType == BookType.AUDIO_BOOK && productProgress.audio != null -> {
                        return@withContext saveAudioBookProgress(
                            bookId,
                            productProgress.audio.toInt(),
                            productProgress.visibleProgress?.toInt()
                        )
                    }
                    // A text position is saved only when paragraph, element and character are all
                    // present. It is converted to a BookPage by the injected mapBookPageDto.
                    productProgress.paragraph !== null && productProgress.element !== null && productProgress.character !== null -> {
                        return@withContext saveBookPosition(
                            bookId,
                            mapBookPageDto(productProgress),
                            productProgress.visibleProgress?.toInt()
                        )
                    }
                    else -> {
                        // Right(false) here means nothing was saved, not that an error occurred.
                        return@withContext Either.Right<Boolean>(false)
                    }
                }
            }

            // Local progress already exists, so the remote progress is not written over it.
            return@withContext Either.Right(false)
        }

    /**
     * Interaction updates validate the id first, so an invalid id never reaches the repository.
     */
    suspend fun updateBookInteraction(bookId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            val bookIdVerifyingEither = bookValidationInteractor.validateBookId(bookId)
            if (bookIdVerifyingEither is Either.Left) return@withContext Either.Left(
                bookIdVerifyingEither.a
            )

            return@withContext when (val result = bookRepository.updateBookInteraction(bookId)) {
                is Either.Left -> Either.Left(result.a)
                is Either.Right -> Either.Right(result.b)
            }
        }

    suspend fun updateBookShareInteraction(bookId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            val bookIdVerifyingEither = bookValidationInteractor.validateBookId(bookId)
            if (bookIdVerifyingEither is Either.Left) return@withContext Either.Left(
                bookIdVerifyingEither.a
            )

            return@withContext when (val result = bookRepository.updateBookShareInteraction(bookId)) {
                is Either.Left -> Either.Left(result.a)
                is Either.Right -> Either.Right(result.b)
            }
        }

    /**
     * Uploads every locally stored progress for the signed-in user. On success it returns true
     * whatever the repository's value is, and the local progress records are kept.
     */
    suspend fun updateBookProgresses(): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            if (!storageInteractor.isUserSignedIn()) return@withContext Either.Left(NotAuthorizedError)

            return@withContext when (
                val productProgressesEither =
                    bookLocalRepository.loadBookProgresses(storageInteractor.username)
            ) {
                is Either.Left -> Either.Left(productProgressesEither.a)
                is Either.Right -> when (val result = bookRepository.updateBookProgresses(productProgressesEither.b)) {
                    is Either.Left -> Either.Left(result.a)
                    is Either.Right -> Either.Right(true)
                }
            }
        }

    suspend fun updateBookProgressAnalytics(): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            if (!storageInteractor.isUserSignedIn()) {
                return@withContext Either.Left(NotAuthorizedError)
            }

            return@withContext when (
                val productProgressAnalyticsEither =
                    bookLocalRepository.loadBookProgressAnalytics(storageInteractor.username)
            ) {
                is Either.Left -> Either.Left(productProgressAnalyticsEither.a)
                is Either.Right -> when (val result = bookRepository.updateBookProgressesAnalytics(productProgressAnalyticsEither.b)) {
                    is Either.Left -> Either.Left(result.a)
                    is Either.Right -> {
                        // Local analytics entries are deleted only after the upload succeeds, each
                        // by its localProgressId, so a failed upload keeps them for the next
                        // attempt. The deletion results are not checked.
                        productProgressAnalyticsEither.b.forEach { update ->
                            bookLocalRepository.deleteBookProgressAnalytics(
                                update.localProgressId,
                                storageInteractor.username
                            )
                        }

                        Either.Right(true)
                    }
                }
            }
        }

    /**
     * Persists the type value of the chosen featured library filter for loadFeaturedFilterLibrary
     * to read back.
     */
    fun featuredFilterStateUpdated(libraryType: LibraryType) {
        storageInteractor.featuredLibraryId = libraryType.type
    }

    /**
     * A stored value that matches no LibraryType, such as one never set, falls back to
     * WELLARIX_PURCHASE_PAY.
     */
    fun loadFeaturedFilterLibrary(): LibraryType =
        LibraryType.fromTypeValue(storageInteractor.featuredLibraryId)
            ?: LibraryType.WELLARIX_PURCHASE_PAY

    suspend fun checkIfUserBooksAreEmpty(): Boolean =
        bookLocalRepository.checkIfUserBooksEmpty(storageInteractor.username)

    /**
     * Each call that returns true also increments the persisted counter, so calling it changes
     * state rather than only querying it.
     */
    fun shouldShowcaseReadinglistDeletion(): Boolean {
        if (storageInteractor.readinglistShowcasingDeletionCount <= DELETION_ABILITY_SHOWCASE_COUNT) {
            storageInteractor.readinglistShowcasingDeletionCount++
            return true
        }

        return false
    }

    /**
     * Same counting rule as the reading list, but with its own separate counter.
     */
    fun shouldShowcaseWishlistDeletion(): Boolean {
        if (storageInteractor.wishlistShowcasingDeletionCount <= DELETION_ABILITY_SHOWCASE_COUNT) {
            storageInteractor.wishlistShowcasingDeletionCount++
            return true
        }

        return false
    }

    /**
     * Delegates the library id choice to UserInteractor and only moves the call onto
     * Dispatchers.Default.
     */
    suspend fun loadBookLibraryId(libraries: List<BookLibrary>) =
        withContext(Dispatchers.Default) {
            userInteractor.loadBookLibraryId(libraries)
        }

    /**
     * Loads details from the server, then overlays local state on the returned object:
     * isDownloaded comes from the saved-file lookup, and progress comes from local storage when
     * present.
     */
    suspend fun loadBookDetails(bookId: String): Either<Failure, BookDetails> = withContext(Dispatchers.Default) {
        when (val bookDetailsResult = bookRepository.loadBookDetails(bookId)) {
            is Either.Right -> {
                val bookDetails = bookDetailsResult.b
                // isDownloaded is true for any saved file found for this id, including a preview
                // file.
                val localBookPath = findSavedBookFile(bookId)
                bookDetails.isDownloaded = localBookPath.isRight

                val localProgress = loadBookProgress(bookId)
                // Example: a stored local progress replaces the server's progress, while a failed
                // local read leaves the server value in place.
                bookDetails.progress = (localProgress as? Either.Right)?.b ?: bookDetails.progress

                Either.Right(bookDetails)
            }
            is Either.Left -> when (bookDetailsResult.a) {
                is NotAuthorizedError -> {
                    // On NotAuthorizedError it refreshes the token and loads the details again, as
                    // the link loaders do.
                    when (val refreshTokenEither = authInteractor.refreshToken()) {
                        is Either.Left -> Either.Left(refreshTokenEither.a)
                        is Either.Right -> loadBookDetails(bookId)
                    }
                }
                else -> Either.Left(bookDetailsResult.a)
            }
        }
    }
}
