/*
 * Builds the database through PersistenceModule on the Robolectric application and stores one
 * user's bookmarks, notes and book info through the book DAO. It then reads each of them back by
 * user and book. The checks cover the full bookmark set, a lookup by exact position, notes found
 * by page, the stored library list, and a zero book count for a user who saved nothing.
 */
package ua.wellarix.mobile.data.persistence

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ua.wellarix.AppTestRunner
import org.robolectric.RuntimeEnvironment
import ua.wellarix.di.PersistenceModule
import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.mobile.data.entity.book.DatabaseBookInfo
import ua.wellarix.mobile.data.entity.book.DatabaseBookLibrary
import ua.wellarix.mobile.data.entity.book.DatabaseBookmark
import ua.wellarix.mobile.data.entity.book.DatabaseNote
import ua.wellarix.mobile.data.entity.user.DatabaseUser

/**
 * The local store as PersistenceModule builds it, with the rows the bookmark, note and reading-list
 * jobs keep in it.
 */
@RunWith(AppTestRunner::class)
class WellarixDatabaseTest {
    /**
     * A new database for each test instance; close shuts it down after every test.
     */
    private val database = PersistenceModule().providesDatabase(RuntimeEnvironment.getApplication())
    private val bookDao = database.bookDao()

    @After
    fun close() = database.close()

    @Test
    fun keepsBookmarksNotesAndReadingListRowsPerUser() = runBlocking {
        val user = DatabaseUser("+380501234567")
        val book = DatabaseBook(bookId = "100101", username = user.username, paragraph = 3, element = 0, character = 5)
        bookDao.saveUserWithBookmarks(user, book, listOf(
            DatabaseBookmark("b1", 3, 0, 5, "Chapter 1", book.bookId, user.username),
            DatabaseBookmark("b2", 7, 1, 0, "Chapter 2", book.bookId, user.username)
        ))
        bookDao.saveUserWithNotes(user, book, listOf(
            DatabaseNote("n1", 10L, book.bookId, user.username, 3, 0, 0, 3, 0, 12, "marked text")
        ))
        bookDao.saveUserWithBooksInfo(user, listOf(
            DatabaseBookInfo(bookId = book.bookId, username = user.username, image = null, author = "Author",
                title = "Title", bookType = "E_BOOK", libraries = listOf(DatabaseBookLibrary("8", "PAY")))
        ))

        // The sort makes the check independent of the order in which the DAO returns the
        // bookmarks.
        assertEquals(listOf("b1", "b2"), bookDao.loadBookWithBookmarks(book.bookId, user.username)!!.bookmarks.map { it.bookmarkId }.sorted())
        // b2 was saved at paragraph 7, element 1, character 0, so only a match on all three
        // positions returns it.
        assertEquals("b2", bookDao.loadBookmark(user.username, book.bookId, 7, 1, 0)?.bookmarkId)
        assertEquals(listOf("n1"), bookDao.loadBookNotesByPage(book.bookId, user.username, 5).map { it.noteId })
        assertEquals(listOf(DatabaseBookLibrary("8", "PAY")), bookDao.loadBookInfoById(book.bookId, user.username)?.libraries)
        // A user with no saved rows counts zero books, even though another user's book is stored.
        assertEquals(0, bookDao.countUserBooks("guest"))
    }
}
