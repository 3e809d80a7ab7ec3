/*
 * Declares suspend operations to save and load a book's bookmarks, each returning either a Failure
 * or its result.
 */
package ua.wellarix.mobile.domain.repository.remote

import ua.wellarix.mobile.domain.entity.response.BookBookmarks
import ua.wellarix.mobile.domain.entity.response.BookmarkPage
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

interface BookmarkRepository {

    suspend fun updateBookBookmarks(bookBookmarks: BookBookmarks): Either<Failure, Boolean>
    /**
     * Overload of the call above that takes several BookBookmarks values at once.
     */
    suspend fun updateBookBookmarks(bookBookmarks: List<BookBookmarks>): Either<Failure, Boolean>
    suspend fun loadBookBookmarks(bookId: String): Either<Failure, List<BookmarkPage>>
}
