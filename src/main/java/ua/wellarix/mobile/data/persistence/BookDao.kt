/*
 * Defines the Room data-access interface for a user's books, book info, notes, bookmarks and
 * reading-progress analytics, with every query filtered by username. The default methods at the
 * top group several REPLACE inserts into one transaction. Each of them writes the user first, then
 * the book or book info, then any child rows. Reads are single lookups keyed by username and
 * bookId, lists per user, or PagingSource objects that page ordered rows. The migrate queries each
 * rewrite the username column of one table, moving a guest's rows to a signed-in account.
 */
package ua.wellarix.mobile.data.persistence

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlin.jvm.JvmSuppressWildcards
import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.mobile.data.entity.book.DatabaseBookInfo
import ua.wellarix.mobile.data.entity.book.DatabaseBookInfoWithProgress
import ua.wellarix.mobile.data.entity.book.DatabaseBookProgressAnalytics
import ua.wellarix.mobile.data.entity.book.DatabaseBookWithBookmarks
import ua.wellarix.mobile.data.entity.book.DatabaseBookWithNotes
import ua.wellarix.mobile.data.entity.book.DatabaseBookmark
import ua.wellarix.mobile.data.entity.book.DatabaseNote
import ua.wellarix.mobile.data.entity.user.DatabaseUser

@Suppress("unused")
@Dao
interface BookDao {
    /**
     * Room runs this default body in one transaction, so if the book-info insert throws, the user
     * row written just before it is rolled back too. An empty list still writes the user.
     */
    @Transaction
    suspend fun saveUserWithBooksInfo(
        user: DatabaseUser,
        booksInfo: List<@JvmSuppressWildcards DatabaseBookInfo>
    ) {
        // Every save wrapper follows the same order: the user row, then the book row, then that
        // book's child rows.
        insert(user)
        insertBookInfo(booksInfo)
    }

    @Transaction
    suspend fun saveUserWithBookProgressAnalytics(
        user: DatabaseUser,
        book: DatabaseBook,
        bookProgressAnalytics: DatabaseBookProgressAnalytics
    ) {
        insert(user)
        insert(book)
        insert(bookProgressAnalytics)
    }

    @Transaction
    suspend fun saveUserWithNotes(
        user: DatabaseUser,
        book: DatabaseBook,
        notes: List<@JvmSuppressWildcards DatabaseNote>
    ) {
        insert(user)
        insert(book)
        insertNotes(notes)
    }

    /**
     * Single-note form of saveUserWithNotes. The user and book rows are rewritten by REPLACE even
     * when they already exist.
     */
    @Transaction
    suspend fun saveUserWithNote(
        user: DatabaseUser,
        book: DatabaseBook,
        note: DatabaseNote
    ) {
        insert(user)
        insert(book)
        insert(note)
    }

    @Transaction
    suspend fun saveUserWithBookmarks(
        user: DatabaseUser,
        book: DatabaseBook,
        bookmarks: List<@JvmSuppressWildcards DatabaseBookmark>
    ) {
        insert(user)
        insert(book)
        insertBookmarks(bookmarks)
    }

    @Transaction
    suspend fun saveUserWithBook(
        user: DatabaseUser,
        book: DatabaseBook
    ) {
        insert(user)
        insert(book)
    }

    @Transaction
    suspend fun saveUserWithBookInfo(
        user: DatabaseUser,
        bookInfo: DatabaseBookInfo
    ) {
        insert(user)
        insert(bookInfo)
    }

    @Transaction
    suspend fun saveUserWithBookmark(
        user: DatabaseUser,
        book: DatabaseBook,
        bookmark: DatabaseBookmark
    ) {
        insert(user)
        insert(book)
        insert(bookmark)
    }

    /**
     * REPLACE removes any existing row that clashes on a primary or unique key and writes the new
     * one in its place. Saving the same bookmark twice therefore leaves one row holding the latest
     * values, and the same holds for every insert below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookInfo(bookInfoList: List<@JvmSuppressWildcards DatabaseBookInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotes(notes: List<@JvmSuppressWildcards DatabaseNote>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookmarks(bookmarks: List<@JvmSuppressWildcards DatabaseBookmark>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: DatabaseUser)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(note: DatabaseNote)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookmark: DatabaseBookmark)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(book: DatabaseBook)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookInfo: DatabaseBookInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookProgressAnalytics: DatabaseBookProgressAnalytics)

    @Transaction
    @Query("SELECT * FROM book WHERE username = :username")
    suspend fun loadUserBooksWithNotes(username: String): List<DatabaseBookWithNotes>

    @Transaction
    @Query("SELECT * FROM book WHERE username = :username AND bookId = :bookId")
    suspend fun loadBookWithNotes(bookId: String, username: String): DatabaseBookWithNotes

    @Query("SELECT * FROM book WHERE username = :username AND bookId = :bookId")
    @Transaction
    suspend fun loadBookWithBookmarks(bookId: String, username: String): DatabaseBookWithBookmarks?

    @Transaction
    @Query("SELECT * FROM book WHERE username = :username")
    suspend fun loadBooksByUser(username: String): List<DatabaseBook>

    @Transaction
    @Query("SELECT * FROM book WHERE username = :username")
    suspend fun loadUserBooksWithBookmarks(username: String): List<DatabaseBookWithBookmarks>

    /**
     * Returns null when the user has no such book. loadBookWithoutSuspension runs the same query
     * on the calling thread, and Room rejects that on the main thread unless the database allows
     * main-thread queries.
     */
    @Query("SELECT * FROM book WHERE username = :username AND bookId = :bookId")
    suspend fun loadBookWithSuspension(bookId: String, username: String): DatabaseBook?

    @Query("SELECT * FROM book WHERE username = :username AND bookId = :bookId")
    fun loadBookWithoutSuspension(bookId: String, username: String): DatabaseBook?

    @Transaction
    @Query("SELECT * FROM note WHERE username = :username AND bookId = :bookId AND (ABS(startParagraph - :paragraph) <= 4 OR ABS(endParagraph - :paragraph) <= 4)")
    suspend fun loadBookNotesByPage(
        bookId: String,
        username: String,
        paragraph: Int,
    ): List<DatabaseNote>

    /**
     * Ordered by start position so notes page in reading order. Room invalidates this source when
     * the note table changes, which makes the pager reload.
     */
    @Transaction
    @Query("SELECT * FROM note WHERE username = :username AND bookId = :bookId ORDER BY startParagraph, startElement, startCharacter")
    fun loadBookNotesPagingSource(bookId: String, username: String): PagingSource<Int, DatabaseNote>

    @Transaction
    @Query("SELECT * FROM bookmark WHERE username = :username AND bookId = :bookId ORDER BY paragraph, element, character")
    fun loadBookmarksPagingSource(bookId: String, username: String): PagingSource<Int, DatabaseBookmark>

    /**
     * Each bound is compared column by column, not as a combined (paragraph, element) position.
     * With start (3, 2) and end (5, 1), a note starting at (4, 0) is left out because startElement
     * 0 < 2, even though paragraph 4 lies inside the range.
     */
    @Query("SELECT * FROM note WHERE username = :username AND bookId = :bookId AND startParagraph >= :startParagraph AND startElement >= :startElement AND endParagraph <= :endParagraph AND endElement <= :endElement")
    suspend fun loadIncludedNotes(
        username: String,
        bookId: String,
        startParagraph: Int,
        startElement: Int,
        endParagraph: Int,
        endElement: Int,
    ): List<DatabaseNote>

    @Transaction
    @Query("SELECT * FROM bookProgressAnalytics WHERE username = :username")
    suspend fun loadBookProgressAnalyticsByUser(username: String): List<DatabaseBookProgressAnalytics>

    /**
     * Returns null when this user has no bookInfo row for bookId.
     */
    @Query("SELECT * FROM bookInfo WHERE username = :username AND bookId = :bookId")
    suspend fun loadBookInfoById(bookId: String, username: String): DatabaseBookInfo?

    @Transaction
    @Query(
        "SELECT * " +
                "FROM bookInfo " +
                "WHERE username = :username " +
                "ORDER BY addTime"
    )
    fun loadBookInfoPagingSource(username: String): PagingSource<Int, DatabaseBookInfoWithProgress>

    /**
     * Matches only a note whose six position columns all equal the arguments, which means exactly
     * the same selection. Returns null when no note does.
     */
    @Query("SELECT * FROM note WHERE username = :username AND bookId = :bookId AND startParagraph = :startParagraph AND startElement = :startElement AND startCharacter = :startCharacter AND endParagraph = :endParagraph AND endElement = :endElement AND endCharacter = :endCharacter")
    suspend fun loadNoteByPage(
        username: String,
        bookId: String,
        startParagraph: Int,
        startElement: Int,
        startCharacter: Int,
        endParagraph: Int,
        endElement: Int,
        endCharacter: Int,
    ): DatabaseNote?

    @Query("SELECT * FROM bookmark WHERE username = :username AND bookId = :bookId AND paragraph = :paragraph AND element = :element AND character = :character")
    suspend fun loadBookmark(
        username: String,
        bookId: String,
        paragraph: Int,
        element: Int,
        character: Int
    ): DatabaseBookmark?

    @Query("SELECT count(*) FROM bookInfo WHERE username = :username")
    suspend fun countUserBooks(username: String): Int

    @Transaction
    @Delete
    suspend fun delete(bookmark: DatabaseNote)

    @Transaction
    @Delete
    suspend fun delete(bookmark: DatabaseBookmark)

    @Transaction
    @Delete
    suspend fun delete(book: DatabaseBook)

    /**
     * Clears only the bookInfo table for this user. The user's book, note, bookmark and analytics
     * rows stay in place.
     */
    @Transaction
    @Query("DELETE FROM bookInfo WHERE username = :username")
    suspend fun deleteBooksInfo(username: String)

    @Transaction
    @Query("DELETE FROM bookInfo WHERE username = :username AND bookId = :bookId")
    suspend fun deleteBookInfoById(bookId: String, username: String)

    /**
     * Deletes by progressId only among this user's rows, so the same progressId under another
     * username is untouched.
     */
    @Transaction
    @Query("DELETE FROM bookProgressAnalytics WHERE username = :username AND progressId = :progressId")
    suspend fun deleteBookProgressAnalyticsById(progressId: String, username: String)

    /**
     * Each migrate query updates one table, so moving every guest row takes all five calls. They
     * are not wrapped in a transaction here, so a failure between calls leaves some tables already
     * moved.
     */
    @Query("UPDATE note SET username = :signedInUsername WHERE username = :guestUsername")
    suspend fun migrateGuestUserNotesInfo(guestUsername: String, signedInUsername: String)

    @Query("UPDATE bookmark SET username = :signedInUsername WHERE username = :guestUsername")
    suspend fun migrateGuestUserBookmarksInfo(guestUsername: String, signedInUsername: String)

    /**
     * Moves the guest's book rows. Book info, notes, bookmarks and analytics each need their own
     * migrate call.
     */
    @Query("UPDATE book SET username = :signedInUsername WHERE username = :guestUsername")
    suspend fun migrateGuestUserInfo(guestUsername: String, signedInUsername: String)

    @Query("UPDATE bookInfo SET username = :signedInUsername WHERE username = :guestUsername")
    suspend fun migrateGuestUserBookInfo(guestUsername: String, signedInUsername: String)

    /**
     * Analytics rows carry a username as well, so they are moved to the signed-in account like the
     * other tables.
     */
    @Query("UPDATE bookProgressAnalytics SET username = :signedInUsername WHERE username = :guestUsername")
    suspend fun migrateGuestUserAnalyticsInfo(guestUsername: String, signedInUsername: String)
}
