/*
 * Stores and reads a user's book bookmarks in the local database through BookDao, turning database
 * rows into domain bookmark types with the mapper functions passed to the constructor. Each
 * suspend method moves to Dispatchers.IO and runs its DAO calls inside try/catch. It returns
 * Either.Right with the result, or logs the throwable and returns Either.Left with
 * Failure.GeneralError. A bookmark is matched by book id, username and the page's paragraph,
 * element and char. When no book row exists yet for that user, saving first creates the user and
 * book rows together with the bookmarks.
 */
package ua.wellarix.mobile.data.repository.local

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.mobile.data.entity.book.DatabaseBookWithBookmarks
import ua.wellarix.mobile.data.entity.book.DatabaseBookmark
import ua.wellarix.mobile.data.entity.user.DatabaseUser
import ua.wellarix.mobile.data.persistence.BookDao
import ua.wellarix.mobile.domain.entity.response.BookBookmarks
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.entity.response.BookmarkPage
import ua.wellarix.mobile.domain.enums.BookType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.local.BookmarkLocalRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

/**
 * The two mappers are injected as plain functions, so the class depends only on BookDao and the
 * mapping rules passed in.
 */
class BookmarkLocalRepositoryImpl(
    private val bookDao: BookDao,
    private val mapBookmarksDto: (List<DatabaseBookmark>) -> List<BookmarkPage>,
    private val mapBookDataBookmarksDto: (List<DatabaseBookWithBookmarks>) -> List<BookBookmarks>,
) : BookmarkLocalRepository {

    override suspend fun isBookPageBookmarked(
        username: String,
        bookId: String,
        page: BookPage,
    ): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            // The lookup uses all five keys, so a bookmark at the same paragraph and element but a
            // different char does not count as a match.
            val bookmark = bookDao.loadBookmark(
                bookId, username, page.paragraph, page.element, page.char
            )
            // A missing row is a normal false result, not a failure; only a thrown exception
            // becomes Left.
            Either.Right(bookmark != null)
        } catch (t: Throwable) {
            t.printStackTrace()
            Timber.e(t, "isBookPageBookmarked: $t")
            // A throwable with a null message still yields a GeneralError, carrying String.EMPTY.
            Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
        }
    }

    override suspend fun loadBookBookmarks(
        bookId: String,
        username: String,
    ): Either<Failure, List<BookmarkPage>> = withContext(Dispatchers.IO) {
        try {
            val bookmarks = bookDao.loadBookWithBookmarks(bookId, username)
                .let { mapBookmarksDto(it?.bookmarks ?: emptyList()) }
            Either.Right(bookmarks)
        } catch (t: Throwable) {
            t.printStackTrace()
            Timber.e(t, "loadBookBookmarks: $t")
            Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
        }
    }

    /**
     * Unlike the other methods, this one neither switches dispatcher nor catches errors; the DAO's
     * paging source is returned as is for the caller to collect.
     */
    override fun loadBookmarksPagingSource(bookId: String, username: String) =
        bookDao.loadBookmarksPagingSource(bookId, username)

    override suspend fun loadBooksBookmarks(
        username: String,
    ): Either<Failure, List<BookBookmarks>> = withContext(Dispatchers.IO) {
        try {
            val bookmarks = bookDao.loadUserBooksWithBookmarks(username)
                .let { mapBookDataBookmarksDto(it) }
            Either.Right(bookmarks)
        } catch (t: Throwable) {
            t.printStackTrace()
            Timber.e(t, "loadBooksBookmarks: $t")
            Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
        }
    }

    override suspend fun removeBookPageFromBookmarks(
        username: String,
        bookId: String,
        page: BookPage,
    ): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            // The row is deleted only when it exists.
            bookDao.loadBookmark(bookId, username, page.paragraph, page.element, page.char)
                ?.also { bookDao.delete(it) }
            // Right(true) is returned even when no bookmark matched, so true means "not bookmarked
            // now", not "a row was removed".
            Either.Right(true)
        } catch (t: Throwable) {
            t.printStackTrace()
            Timber.e(t, "removeBookPageFromBookmarks: $t")
            Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
        }
    }

    override suspend fun saveBookPageToBookmarks(
        bookId: String,
        username: String,
        page: BookPage,
    ): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            val book = bookDao.loadBookWithSuspension(bookId, username)
            // Every save gets a fresh random UUID, so the id alone never detects a repeated save
            // of the same page.
            val bookmark = DatabaseBookmark(
                UUID.randomUUID().toString(),
                page.paragraph,
                page.element,
                page.char,
                page.title,
                bookId,
                username
            )
            // With no stored book, the new book row takes its position from the bookmarked page
            // and is typed as an e-book.
            if (book == null) {
                bookDao.saveUserWithBookmark(
                    DatabaseUser(username),
                    DatabaseBook(
                        bookId,
                        page.paragraph,
                        page.element,
                        page.char,
                        username,
                        bookType = BookType.E_BOOK.type
                    ),
                    bookmark
                )
            } else {
                bookDao.insert(bookmark)
            }
            Either.Right(true)
        } catch (t: Throwable) {
            t.printStackTrace()
            Timber.e(t, "savePageToBookmarks: $t")
            Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
        }
    }

    override suspend fun saveBookPagesToBookmarks(
        bookId: String,
        username: String,
        pages: List<BookPage>
    ): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            val book = bookDao.loadBookWithSuspension(bookId, username)
            val bookmarks = pages.map { page ->
                DatabaseBookmark(
                    UUID.randomUUID().toString(),
                    page.paragraph,
                    page.element,
                    page.char,
                    page.title,
                    bookId,
                    username
                )
            }
            if (book == null) {
                // Here the new book row starts at position 0, 0, 0 instead of any page's position,
                // because several pages are saved at once.
                bookDao.saveUserWithBookmarks(
                    DatabaseUser(username),
                    DatabaseBook(
                        bookId,
                        0,
                        0,
                        0,
                        username,
                        bookType = BookType.E_BOOK.type
                    ),
                    bookmarks
                )
            } else {
                // An empty pages list still reaches the DAO and returns Right(true).
                bookDao.insertBookmarks(bookmarks)
            }
            Either.Right(true)
        } catch (t: Throwable) {
            t.printStackTrace()
            Timber.e(t, "saveBookPagesToBookmarks: $t")
            Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
        }
    }
}
