package ua.wellarix.mobile.domain.repository.local

import androidx.paging.PagingSource
import ua.wellarix.mobile.data.entity.book.DatabaseBookmark
import ua.wellarix.mobile.domain.entity.response.BookBookmarks
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.entity.response.BookmarkPage
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

/**
 * Declares local storage of a user's bookmarks, where each bookmark is identified by a BookPage
 * position within a book. Reads come either as a PagingSource of database rows or as
 * Either-wrapped domain lists, per book or across all books. Writes add one page, add many, or
 * remove one.
 */
interface BookmarkLocalRepository {
    fun loadBookmarksPagingSource(bookId: String, username: String): PagingSource<Int, DatabaseBookmark>
    suspend fun loadBookBookmarks(bookId: String, username: String): Either<Failure, List<BookmarkPage>>
    suspend fun loadBooksBookmarks(username: String): Either<Failure, List<BookBookmarks>>
    /**
     * Matches by page position, so callers pass a BookPage rather than a bookmark id.
     */
    suspend fun isBookPageBookmarked(bookId: String, username: String, bookPage: BookPage): Either<Failure, Boolean>
    suspend fun saveBookPageToBookmarks(bookId: String, username: String, bookPage: BookPage): Either<Failure, Boolean>
    suspend fun saveBookPagesToBookmarks(bookId: String, username: String, bookmarks: List<BookPage>): Either<Failure, Boolean>
    suspend fun removeBookPageFromBookmarks(bookId: String, username: String, bookPage: BookPage): Either<Failure, Boolean>
}
