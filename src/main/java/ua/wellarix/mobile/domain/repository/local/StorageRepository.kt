package ua.wellarix.mobile.domain.repository.local

/**
 * Declares settings and session state as mutable properties: reader appearance, player speed,
 * tokens, current username, the guest flag, and usage counters and flags. clearLocalVariables is
 * the only suspend member.
 */
interface StorageRepository {
    suspend fun clearLocalVariables()

    var featuredLibraryId: String
    var readerFontSize: Int
    var readerFontId: Long
    var readerTheme: Int
    var playerSpeed: Float

    var accessToken: String
    var refreshToken: String
    var username: String
    var guest: Boolean

    var applicationOpeningCount: Long
    var wishlistShowcasingDeletionCount: Long
    var readinglistShowcasingDeletionCount: Long
    var rateUsStorePageOpened: Boolean
    var purchasedBooksNoticeSeen: Boolean
}
