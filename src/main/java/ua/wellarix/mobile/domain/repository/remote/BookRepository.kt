/*
 * Declares suspend operations for book content: file downloads, reading-list, purchased and
 * wish-list products, details and links, featured and library listings, search, interaction
 * updates and progress sync. Every call returns either a Failure or its result, and paged listings
 * come back as PaginatedContent.
 */
package ua.wellarix.mobile.domain.repository.remote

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
import ua.wellarix.mobile.domain.util.Either

interface BookRepository {
    /**
     * The caller supplies the file URL and its BookLinkFormat along with bookId and the isPreview
     * flag.
     */
    suspend fun downloadBookFile(
        bookId: String,
        isPreview: Boolean,
        fileUrl: String,
        bookFileType: BookLinkFormat
    ): Either<Failure, BookFileResponse>

    /**
     * Only this paged listing lets the caller choose the page size. Search and library category
     * listings take a page number alone.
     */
    suspend fun loadReadinglistProducts(page: Int, size: Int): Either<Failure, PaginatedContent<Book>>
    suspend fun loadPurchasedProducts(): Either<Failure, List<Book>>
    suspend fun loadWishlistProducts(): Either<Failure, List<Book>>
    /**
     * Wish-list and reading-list changes report a Boolean on success, not the updated list.
     */
    suspend fun addToWishlist(bookId: String): Either<Failure, Boolean>
    suspend fun removeFromWishlist(bookId: String): Either<Failure, Boolean>

    suspend fun loadBookDetails(bookId: String): Either<Failure, BookDetails>
    suspend fun removeFromReadinglist(bookId: String): Either<Failure, Boolean>

    suspend fun loadBookLinks(bookId: String): Either<Failure, List<BookLink>>
    suspend fun loadBookPreviewLinks(bookId: String): Either<Failure, List<BookLink>>

    suspend fun loadFeaturedBooks(): Either<Failure, List<BookCategory>>

    /**
     * The book and audio search variants take the same parameters: a page number, a keyword and a
     * libraryId.
     */
    suspend fun loadBookProductsSearch(
        page: Int,
        keyword: String,
        libraryId: String
    ): Either<Failure, PaginatedContent<Book>>

    suspend fun loadAudioProductsSearch(
        page: Int,
        keyword: String,
        libraryId: String
    ): Either<Failure, PaginatedContent<Book>>

    /**
     * Library listings are grouped into BookCategory values. The two category calls below page
     * through a single category, selected by categoryId.
     */
    suspend fun loadLibraryBookProducts(libraryId: String): Either<Failure, List<BookCategory>>
    suspend fun loadLibraryAudioProducts(libraryId: String): Either<Failure, List<BookCategory>>
    suspend fun loadLibraryCategoryBookProducts(
        page: Int,
        libraryId: String,
        categoryId: String
    ): Either<Failure, PaginatedContent<Book>>

    suspend fun loadLibraryCategoryAudioProducts(
        page: Int,
        libraryId: String,
        categoryId: String
    ): Either<Failure, PaginatedContent<Book>>

    suspend fun updateBookShareInteraction(bookId: String): Either<Failure, Boolean>
    suspend fun updateBookInteraction(bookId: String): Either<Failure, Boolean>

    /**
     * Both progress calls take a list, so several updates are passed in one call.
     */
    suspend fun updateBookProgresses(progresses: List<ProgressUpdate>): Either<Failure, Boolean>
    suspend fun updateBookProgressesAnalytics(progresses: List<ProgressAnalyticsUpdate>): Either<Failure, Boolean>
}
