/*
 * Models one book's details with mutable wishlist, reading-list, purchase and download flags that
 * callers change in place. The wishlist methods keep the flag and its counter in step. The
 * availability checks scan the libraries list for a matching library id or payment method. A
 * companion factory builds a placeholder instance with empty strings and lists, zero numbers and
 * null progress and review.
 */
package ua.wellarix.ui.main.detailed.entity

import ua.wellarix.mobile.domain.enums.LibraryPaymentType
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookLibraryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookProgressEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

data class DetailedBookEntity(
    val productId: String,
    val sku: String,
    val name: String,
    val author: List<String>,
    val image: String,
    val format: PresentationBookType,
    val category: List<DetailedCategoryEntity>,
    val bookPublisher: String,
    val bookLanguage: String,
    val crossFormat: List<String>,
    val description: String,
    val shortDescription: String,
    val bookPageCount: String,
    var wishlisted: Boolean,
    var wishlistedCount: Long,
    var readinglisted: Boolean,
    var purchased: Boolean,
    val progress: FeaturedBookProgressEntity?,
    val libraries: List<FeaturedBookLibraryEntity>,
    val price: Float,
    var isDownloaded: Boolean,
    val rating: Float,
    val ratingsCount: Long,
    val currentUserReview: FeaturedBookReviewEntity?,
) {
    companion object {
        /**
         * Every string and list here is empty and every count is zero, so isEmpty checks and zero
         * comparisons hold for the placeholder; format still defaults to BOOK.
         */
        fun emptyBookDetails(): DetailedBookEntity = DetailedBookEntity(
            productId = String.EMPTY,
            sku = String.EMPTY,
            name = String.EMPTY,
            author = emptyList(),
            image = String.EMPTY,
            format = PresentationBookType.BOOK,
            category = emptyList(),
            bookPublisher = String.EMPTY,
            bookLanguage = String.EMPTY,
            crossFormat = emptyList(),
            description = String.EMPTY,
            shortDescription = String.EMPTY,
            bookPageCount = String.EMPTY,
            wishlisted = false,
            wishlistedCount = 0,
            readinglisted = false,
            purchased = false,
            progress = null,
            libraries = emptyList(),
            price = 0F,
            isDownloaded = false,
            rating = 0F,
            ratingsCount = 0L,
            currentUserReview = null,
        )
    }
    /**
     * Sets the flag, then pre-increments, so the returned value is the new count: a count of 4
     * becomes 5 and 5 is returned.
     */
    fun addedToWishlist(): Long {
        wishlisted = true
        return ++wishlistedCount
    }

    fun removedFromWishlist(): Long {
        wishlisted = false
        // Clamps the decrement at zero: 3 gives 2, while 1 gives 0 and 0 gives -1, both of which
        // fail takeIf and fall back to 0.
        wishlistedCount = (wishlistedCount - 1).takeIf { it > 0L } ?: 0
        return wishlistedCount
    }

    /**
     * VISA is matched on libraryId, while the other four checks match on method; all five return
     * false when libraries is empty.
     */
    fun availableWithVisa(): Boolean = libraries.any { it.libraryId == LibraryType.VISA.type }
    fun availableWithSubscription(): Boolean = libraries.any { it.method == LibraryPaymentType.SUBSCRIPTION.type }
    fun availableForPurchase(): Boolean = libraries.any { it.method == LibraryPaymentType.PURCHASE.type }
    fun availableWithPromoCode(): Boolean = libraries.any { it.method == LibraryPaymentType.PROMO_CODE.type }
    fun availableForFree(): Boolean = libraries.any { it.method == LibraryPaymentType.FREE.type }

    /**
     * Folds from an empty string, so the first author starts the result and later ones follow a
     * newline: ["A", "B"] gives "A\nB", and an empty list gives an empty string.
     */
    fun formAuthorsString() = author.fold(String.EMPTY) { res, author ->
        return@fold if (res.isEmpty()) {
            "$author"
        } else {
            "$res\n$author"
        }
    }
}
