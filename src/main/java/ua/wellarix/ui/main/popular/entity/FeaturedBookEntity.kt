/*
 * Holds the display, purchase, progress, rating and review data for one featured book. Its three
 * availability checks scan the attached library entries for a matching method or library id. A
 * companion factory builds a placeholder item of the SYNC presentation type that carries only sync
 * data.
 */
package ua.wellarix.ui.main.popular.entity

import ua.wellarix.mobile.domain.enums.LibraryPaymentType
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity
import ua.wellarix.ui.main.userbooks.entity.SyncEntity

/**
 * isDownloaded and downloadingProgress are var, so download state can change in place after
 * construction while every other field stays fixed.
 */
data class FeaturedBookEntity(
    val productId: String,
    val position: Long,
    val sku: String,
    val name: String,
    val authorName: String,
    val image: String,
    val bookType: PresentationBookType,
    val progress: FeaturedBookProgressEntity?,
    val purchased: Boolean,
    val libraries: List<FeaturedBookLibraryEntity>,
    var isDownloaded: Boolean,
    var downloadingProgress: Int?,
    val rating: Float,
    val ratingsCount: Long,
    val currentUserReview: FeaturedBookReviewEntity?,
    val sync: SyncEntity?,
) {
    /**
     * Returns true if any library entry's method equals the PURCHASE type string, and false when
     * libraries is empty.
     */
    fun availableForPurchase(): Boolean {
        return libraries.any { it.method == LibraryPaymentType.PURCHASE.type }
    }

    /**
     * Uses the same scan as availableForPurchase, but matches the SUBSCRIPTION type string.
     */
    fun availableWithSubscription(): Boolean {
        return libraries.any { it.method == LibraryPaymentType.SUBSCRIPTION.type }
    }

    /**
     * Compares libraryId rather than method, so it checks which library the entry belongs to.
     */
    fun availableWithVisa(): Boolean {
        return libraries.any { it.libraryId == LibraryType.VISA.type }
    }

    companion object {
        /**
         * Only sync is filled, from lastSyncDate. Every other field is zero, null, false or empty,
         * and because libraries is empty, all three availability checks return false.
         */
        fun syncBookEntity(lastSyncDate: Long?) = FeaturedBookEntity(
            productId = String.EMPTY,
            position = 0L,
            sku = String.EMPTY,
            name = String.EMPTY,
            authorName = String.EMPTY,
            image = String.EMPTY,
            bookType = PresentationBookType.SYNC,
            progress = null,
            purchased = false,
            libraries = emptyList(),
            isDownloaded = false,
            downloadingProgress = null,
            rating = 0f,
            ratingsCount = 0L,
            currentUserReview = null,
            sync = SyncEntity(lastSyncDate, false)
        )
    }
}
