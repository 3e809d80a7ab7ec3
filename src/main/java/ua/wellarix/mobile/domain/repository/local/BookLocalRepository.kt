/*
 * Declares the local persistence contract for a user's books. It covers paged book info, reading
 * position in text (paragraph, element and offset) or audio (a single Int position), progress
 * records and progress analytics entries, and moving a guest's data to a signed-in account. Most
 * operations are suspend functions returning Either, so callers receive a Failure on the left side
 * instead of a value. The paging source and loadBookPage are plain, non-suspend calls. The info
 * save and delete methods return Unit.
 */
package ua.wellarix.mobile.domain.repository.local

import androidx.paging.PagingSource
import ua.wellarix.mobile.data.entity.book.DatabaseBookInfoWithProgress
import ua.wellarix.mobile.domain.entity.request.ProgressAnalyticsUpdate
import ua.wellarix.mobile.domain.entity.request.ProgressUpdate
import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.entity.response.BookProgress
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

interface BookLocalRepository {
    /**
     * Keyed by Int because Paging requests pages by integer key; the rows are database entities,
     * not domain Books.
     */
    fun loadBookInfoPagingSource(username: String): PagingSource<Int, DatabaseBookInfoWithProgress>
    fun loadBookPage(bookId: String, username: String): Either<Failure, BookPage>
    suspend fun checkIfUserBooksEmpty(username: String): Boolean
    /**
     * Text position is given as paragraph, element and offset together; progressPercentage may be
     * null.
     */
    suspend fun saveBookPage(
        bookId: String,
        username: String,
        paragraph: Int,
        element: Int,
        offset: Int,
        progressPercentage: Int?
    ): Either<Failure, Boolean>
    suspend fun saveAudioBookPosition(
        bookId: String,
        username: String,
        bookPosition: Int,
        progressPercentage: Int?
    ): Either<Failure, Boolean>
    suspend fun loadAudioBookPosition(
        bookId: String,
        username: String
    ): Either<Failure, Int>
    /**
     * Returns no Either, so callers get no Failure value from it.
     */
    suspend fun deleteBookInfo(bookId: String, username: String)
    suspend fun saveBookInfo(book: Book, username: String)
    suspend fun saveBooksInfo(
        username: String,
        booksInfo: List<Book>,
        page: Int,
        cleanFirst: Boolean
    )
    suspend fun loadBookProgressAnalytics(username: String): Either<Failure, List<ProgressAnalyticsUpdate>>
    suspend fun loadBookProgresses(username: String): Either<Failure, List<ProgressUpdate>>
    suspend fun loadBookProgress(bookId: String, username: String): Either<Failure, BookProgress>
    suspend fun saveBookProgressAnalytics(
        bookId: String,
        username: String,
        libraryId: String,
        addTime: Long,
        overallLength: Float?,
        characters: Float?,
        audio: Float?
    ): Either<Failure, Boolean>
    suspend fun deleteBookProgressAnalytics(progressId: String, username: String): Either<Failure, Boolean>
    suspend fun migrateGuestUserInfo(guestUsername: String, signedInUsername: String): Either<Failure, Boolean>
}
