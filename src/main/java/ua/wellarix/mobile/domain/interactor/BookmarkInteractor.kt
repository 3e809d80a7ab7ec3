/*
 * Keeps the current user's book bookmarks in a local store, keyed by book id and username, and
 * syncs them with a remote repository. Toggle and lookup calls validate the book id and page, then
 * work only on the local store. Removing a book's last bookmark pushes an empty set for that book
 * to the remote side. Restore fills an empty local set from the remote one, and the full sync
 * pushes every local book's bookmarks upward, all on Dispatchers.Default.
 */
package ua.wellarix.mobile.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.wellarix.mobile.domain.entity.response.BookBookmarks
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.entity.response.BookmarkPage
import ua.wellarix.mobile.domain.enums.BookType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.repository.local.BookmarkLocalRepository
import ua.wellarix.mobile.domain.repository.remote.BookmarkRepository
import ua.wellarix.mobile.domain.util.Either

/**
 * bookmarkPageDto maps remote BookmarkPage entries to the BookPage values the local store saves;
 * it is applied only when restoring.
 */
class BookmarkInteractor(
    private val bookmarkRepository: BookmarkRepository,
    private val bookmarkLocalRepository: BookmarkLocalRepository,
    private val storageInteractor: StorageInteractor,
    private val bookValidationInteractor: BookValidationInteractor,
    private val bookmarkPageDto: (List<BookmarkPage>) -> List<BookPage>
) : BaseInteractor() {

    /**
     * Pushes several books' bookmarks to the remote repository and rewraps its Either unchanged;
     * the public full sync calls it.
     */
    private suspend fun updateBookBookmarks(
        books: List<BookBookmarks>
    ): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        when (val result = bookmarkRepository.updateBookBookmarks(books)) {
            is Either.Left -> Either.Left(result.a)
            is Either.Right -> Either.Right(result.b)
        }
    }

    /**
     * Single-book variant, used to tell the remote side that a book's bookmarks were all removed.
     */
    private suspend fun updateBookBookmarks(
        bookBookmarks: BookBookmarks
    ): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        when (val result = bookmarkRepository.updateBookBookmarks(bookBookmarks)) {
            is Either.Left -> Either.Left(result.a)
            is Either.Right -> Either.Right(result.b)
        }
    }

    /**
     * Toggles the bookmark at a page, returning Right(true) when it was added and Right(false)
     * when it was removed. An invalid book id stops the call before either store is touched.
     */
    suspend fun addRemoveBookBookmark(
        bookId: String, bookPage: BookPage
    ): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        val validBookIdResult = bookValidationInteractor.validateBookId(bookId)
        if (validBookIdResult is Either.Left) return@withContext Either.Left(validBookIdResult.a)

        val validBookPageResult = bookValidationInteractor.validateBookmarkPage(bookPage)

        val isBookmarkedResult = isBookPositionBookmarked(bookId, validBookPageResult)
        // A failed lookup counts as not bookmarked, so the page gets saved rather than removed.
        val isBookmarked = (isBookmarkedResult as? Either.Right)?.b ?: false

        val bookmarksActionResult = if (isBookmarked) {
            bookmarkLocalRepository.removeBookPageFromBookmarks(
                bookId = bookId,
                username = storageInteractor.username,
                bookPage = validBookPageResult
            )
        } else {
            bookmarkLocalRepository.saveBookPageToBookmarks(
                bookId = bookId,
                username = storageInteractor.username,
                bookPage = validBookPageResult
            )
        }
        if (bookmarksActionResult is Either.Left) return@withContext Either.Left(bookmarksActionResult.a)
        // Only a removal goes on to the remote step; an add returns here without contacting the
        // remote repository.
        if (!isBookmarked) return@withContext Either.Right(true)

        val bookmarksResult = bookmarkLocalRepository.loadBookBookmarks(
            bookId, storageInteractor.username
        )
        // Pushes only when the local load succeeds with an empty list, e.g. removing a book's sole
        // bookmark sends BookBookmarks(bookId, the empty list); the push's outcome does not change
        // the false returned.
        if ((bookmarksResult as? Either.Right)?.b?.isEmpty() == true) {
            updateBookBookmarks(BookBookmarks(bookId, (bookmarksResult as Either.Right).b))
        }
        return@withContext Either.Right(false)
    }

    /**
     * Answers from the local store for the current username, using the page returned by
     * validateBookmarkPage.
     */
    suspend fun isBookPositionBookmarked(
        bookId: String, bookPage: BookPage
    ): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        val validBookIdResult = bookValidationInteractor.validateBookId(bookId)
        if (validBookIdResult is Either.Left) return@withContext Either.Left(validBookIdResult.a)
        val validBookPageResult = bookValidationInteractor.validateBookmarkPage(bookPage)

        return@withContext when (val result = bookmarkLocalRepository.isBookPageBookmarked(
            bookId, storageInteractor.username, validBookPageResult
        )) {
            is Either.Left -> Either.Left(result.a)
            is Either.Right -> Either.Right(result.b)
        }
    }

    fun loadBookmarksPagingSource(bookId: String) =
        bookmarkLocalRepository.loadBookmarksPagingSource(bookId, storageInteractor.username)

    /**
     * Returns Right(false) when nothing is copied: for audio books, a non-empty local set or an
     * empty remote set. A remote load failure is passed on as Left.
     */
    suspend fun restoreBookBookmarks(
        bookId: String, bookType: BookType
    ): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        val validBookIdResult = bookValidationInteractor.validateBookId(bookId)
        if (validBookIdResult is Either.Left) return@withContext Either.Left(validBookIdResult.a)
        if (bookType == BookType.AUDIO_BOOK) return@withContext Either.Right(false)

        val localBookmarksResult = bookmarkLocalRepository.loadBookBookmarks(
            bookId, storageInteractor.username
        )
        // A failed local load does not count as non-empty, so it falls through to the remote load.
        if (
            (localBookmarksResult as? Either.Right)?.b?.isNotEmpty() == true
        ) return@withContext Either.Right(false)

        val bookBookmarksResult = bookmarkRepository.loadBookBookmarks(bookId)
        val bookmarks = when (bookBookmarksResult) {
            is Either.Left -> return@withContext Either.Left(bookBookmarksResult.a)
            is Either.Right -> bookBookmarksResult.b
        }

        if (bookmarks.isEmpty()) return@withContext Either.Right(false)

        // onEach runs validateBookmarkPage on each mapped page but keeps the mapped list itself as
        // what gets saved.
        return@withContext bookmarkLocalRepository.saveBookPagesToBookmarks(
            bookId,
            storageInteractor.username,
            bookmarks.let(bookmarkPageDto).onEach(bookValidationInteractor::validateBookmarkPage)
        )
    }

    /**
     * Fails with NotAuthorizedError before either store is touched when no user is signed in; a
     * local load failure is passed on unchanged.
     */
    suspend fun updateBookBookmarks(): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        if (!storageInteractor.isUserSignedIn()) return@withContext Either.Left(NotAuthorizedError)

        return@withContext when (val bookmarksResult = bookmarkLocalRepository.loadBooksBookmarks(
            storageInteractor.username
        )) {
            is Either.Left -> Either.Left(bookmarksResult.a)
            is Either.Right -> {
                // A remote failure is passed on. True is returned once the remote update
                // succeeds.
                when (val updateResult = updateBookBookmarks(bookmarksResult.b)) {
                    is Either.Left -> Either.Left(updateResult.a)
                    is Either.Right -> Either.Right(true)
                }
            }
        }
    }
}
