/*
 * Exposes stored session data and user preferences as properties whose getters and setters pass
 * straight through to StorageRepository, so this class keeps no state of its own. Every read goes
 * to the repository again, so callers see whatever the repository currently returns. The sign-in
 * check combines three of these properties. signOut implements the BaseInteractor hook by asking
 * the repository to clear its local values.
 */
package ua.wellarix.mobile.domain.interactor

import ua.wellarix.mobile.domain.repository.local.StorageRepository

class StorageInteractor(
    private val storageRepository: StorageRepository,
) : BaseInteractor() {
    /**
     * True only when the access token, refresh token and username are all non-empty. A stored
     * refresh token with an empty access token still gives false. Each of the three reads queries
     * the repository anew.
     */
    fun isUserSignedIn(): Boolean {
        return accessToken.isNotEmpty() && refreshToken.isNotEmpty() && username.isNotEmpty()
    }

    /**
     * Writing an empty string here makes isUserSignedIn return false from then on.
     */
    var accessToken: String
        get() = storageRepository.accessToken
        set(value) {
            storageRepository.accessToken = value
        }

    var refreshToken: String
        get() = storageRepository.refreshToken
        set(value) {
            storageRepository.refreshToken = value
        }

    var username: String
        get() = storageRepository.username
        set(value) {
            storageRepository.username = value
        }

    var featuredLibraryId: String
        get() = storageRepository.featuredLibraryId
        set(value) {
            storageRepository.featuredLibraryId = value
        }

    var guest: Boolean
        get() = storageRepository.guest
        set(value) {
            storageRepository.guest = value
        }

    var rateUsStorePageOpened: Boolean
        get() = storageRepository.rateUsStorePageOpened
        set(value) {
            storageRepository.rateUsStorePageOpened = value
        }

    var purchasedBooksNoticeSeen: Boolean
        get() = storageRepository.purchasedBooksNoticeSeen
        set(value) {
            storageRepository.purchasedBooksNoticeSeen = value
        }

    var applicationOpeningCount: Long
        get() = storageRepository.applicationOpeningCount
        set(value) {
            storageRepository.applicationOpeningCount = value
        }

    var readerFontSize: Int
        get() = storageRepository.readerFontSize
        set(value) {
            storageRepository.readerFontSize = value
        }

    var readerFontId: Long
        get() = storageRepository.readerFontId
        set(value) {
            storageRepository.readerFontId = value
        }

    var playerSpeed: Float
        get() = storageRepository.playerSpeed
        set(value) {
            storageRepository.playerSpeed = value
        }

    var readerTheme: Int
        get() = storageRepository.readerTheme
        set(value) {
            storageRepository.readerTheme = value
        }

    var wishlistShowcasingDeletionCount: Long
        get() = storageRepository.wishlistShowcasingDeletionCount
        set(value) {
            storageRepository.wishlistShowcasingDeletionCount = value
        }

    var readinglistShowcasingDeletionCount: Long
        get() = storageRepository.readinglistShowcasingDeletionCount
        set(value) {
            storageRepository.readinglistShowcasingDeletionCount = value
        }

    /**
     * The cleanup is left to the repository, since this class holds nothing of its own to reset.
     */
    override suspend fun signOut() {
        storageRepository.clearLocalVariables()
    }
}
