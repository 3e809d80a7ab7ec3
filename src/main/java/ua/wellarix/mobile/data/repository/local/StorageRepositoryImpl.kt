/*
 * Persists app settings, session tokens and one-time flags as key-value pairs in a single private
 * SharedPreferences file. Each property reads the file on every get and writes through an
 * asynchronous apply on every set, so the object caches nothing itself. clearLocalVariables wipes
 * the session and the reader and player preferences in one edit. It keeps the opening counter,
 * both showcase counters and the store-page flag, so those survive the reset.
 */
package ua.wellarix.mobile.data.repository.local

import android.content.Context
import androidx.core.content.edit
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.repository.local.StorageRepository
import ua.wellarix.mobile.domain.util.EMPTY

class StorageRepositoryImpl(context: Context) : StorageRepository {

    /**
     * Every property shares this one file, so renaming SHARED_PREFERENCES would leave previously
     * stored values behind in the old file.
     */
    private val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * With commit = false each setter uses apply, which updates memory at once and writes to disk
     * in the background, so a read right after a set already sees the new value.
     */
    override var applicationOpeningCount: Long
        set(value) = sharedPreferences.edit(commit = false) { putLong(APPLICATION_OPENING_COUNT, value) }
        get() = sharedPreferences.getLong(APPLICATION_OPENING_COUNT, 0)

    override var readinglistShowcasingDeletionCount: Long
        set(value) = sharedPreferences.edit(commit = false) { putLong(READINGLIST_DELETION_SHOWCASE_COUNT, value) }
        get() = sharedPreferences.getLong(READINGLIST_DELETION_SHOWCASE_COUNT, 0)

    override var wishlistShowcasingDeletionCount: Long
        set(value) = sharedPreferences.edit(commit = false) { putLong(WISHLIST_DELETION_SHOWCASE_COUNT, value) }
        get() = sharedPreferences.getLong(WISHLIST_DELETION_SHOWCASE_COUNT, 0)

    override var accessToken: String
        set(value) = sharedPreferences.edit(commit = false) { putString(ACCESS_TOKEN, value) }
        get() = sharedPreferences.getString(ACCESS_TOKEN, String.EMPTY) ?: String.EMPTY

    override var refreshToken: String
        set(value) = sharedPreferences.edit(commit = false) { putString(REFRESH_TOKEN, value) }
        get() = sharedPreferences.getString(REFRESH_TOKEN, String.EMPTY) ?: String.EMPTY

    override var username: String
        set(value) = sharedPreferences.edit(commit = false) { putString(USERNAME, value) }
        get() = sharedPreferences.getString(USERNAME, String.EMPTY) ?: String.EMPTY

    override var guest: Boolean
        set(value) = sharedPreferences.edit(commit = false) { putBoolean(GUEST, value) }
        get() = sharedPreferences.getBoolean(GUEST, false)

    /**
     * As with the reader font size, font id and theme below, -1 is returned when nothing has been
     * stored, letting callers tell an unset value apart from a chosen one.
     */
    override var playerSpeed: Float
        set(value) = sharedPreferences.edit(commit = false) { putFloat(PLAYER_SPEED, value) }
        get() = sharedPreferences.getFloat(PLAYER_SPEED, -1f)

    override var readerFontSize: Int
        set(value) = sharedPreferences.edit(commit = false) { putInt(READER_FONT_SIZE, value) }
        get() = sharedPreferences.getInt(READER_FONT_SIZE, -1)

    override var readerFontId: Long
        set(value) = sharedPreferences.edit(commit = false) { putLong(READER_FONT, value) }
        get() = sharedPreferences.getLong(READER_FONT, -1L)

    override var readerTheme: Int
        set(value) = sharedPreferences.edit(commit = false) { putInt(READER_THEME, value) }
        get() = sharedPreferences.getInt(READER_THEME, -1)

    /**
     * Until a library is chosen, or after clearLocalVariables removes the key, reads fall back to
     * the WELLARIX_PURCHASE_PAY type.
     */
    override var featuredLibraryId: String
        set(value) = sharedPreferences.edit(commit = false) { putString(FEATURED_LIBRARY_ID, value) }
        get() = sharedPreferences.getString(FEATURED_LIBRARY_ID, LibraryType.WELLARIX_PURCHASE_PAY.type)
            ?: LibraryType.WELLARIX_PURCHASE_PAY.type

    override var purchasedBooksNoticeSeen: Boolean
        set(value) = sharedPreferences.edit(commit = false) { putBoolean(PURCHASED_BOOKS_NOTICE_SEEN, value) }
        get() = sharedPreferences.getBoolean(PURCHASED_BOOKS_NOTICE_SEEN, false)

    override var rateUsStorePageOpened: Boolean
        set(value) = sharedPreferences.edit(commit = false) { putBoolean(RATE_US_OPENED, value) }
        get() = sharedPreferences.getBoolean(RATE_US_OPENED, false)

    /**
     * Although declared suspend, the body runs on the caller's thread without suspending, and edit
     * with default arguments also applies asynchronously.
     */
    override suspend fun clearLocalVariables() {
        // All removals share one editor so they are applied together, while
        // APPLICATION_OPENING_COUNT, both showcase counters and RATE_US_OPENED are left untouched.
        sharedPreferences.edit {
            remove(FEATURED_LIBRARY_ID)
            remove(PURCHASED_BOOKS_NOTICE_SEEN)
            remove(REFRESH_TOKEN)
            remove(ACCESS_TOKEN)
            remove(USERNAME)
            remove(GUEST)
            remove(READER_FONT_SIZE)
            remove(READER_FONT)
            remove(READER_THEME)
            remove(PLAYER_SPEED)
        }
    }

    companion object {
        private const val APPLICATION_OPENING_COUNT = "APPLICATION_OPENING_COUNT"
        private const val READINGLIST_DELETION_SHOWCASE_COUNT = "READINGLIST_DELETION_SHOWCASE_COUNT"
        private const val WISHLIST_DELETION_SHOWCASE_COUNT = "WISHLIST_DELETION_SHOWCASE_COUNT"
        /**
         * This names the preferences file, not a key; every other constant here is a key inside
         * that file.
         */
        private const val SHARED_PREFERENCES = "WELLARIX_SHARED_PREFERENCES"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val USERNAME = "USERNAME"
        private const val GUEST = "GUEST"
        private const val PLAYER_SPEED = "PLAYER_SPEED"
        private const val READER_FONT_SIZE = "READER_FONT_SIZE"
        private const val READER_FONT = "READER_FONT"
        private const val RATE_US_OPENED = "RATE_US_OPENED"
        private const val READER_THEME = "READER_THEME"
        private const val FEATURED_LIBRARY_ID = "FEATURED_LIBRARY_ID"
        private const val PURCHASED_BOOKS_NOTICE_SEEN = "PURCHASED_BOOKS_NOTICE_SEEN"
    }
}
