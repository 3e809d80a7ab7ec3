/*
 * Holds the details of one book as a data class, and four helper checks that report whether any of
 * its libraries offers the book through a given payment method.
 */
package ua.wellarix.mobile.domain.entity.response

import ua.wellarix.mobile.domain.enums.BookType
import ua.wellarix.mobile.domain.enums.LibraryPaymentType

data class BookDetails(
    val productId: String,
    val sku: String,
    val name: String,
    val author: List<String>,
    val image: String,
    val format: BookType,
    val category: List<BookDetailsCategory>,
    val bookPublisher: String,
    val bookLanguage: String,
    val crossFormat: List<String>,
    val description: String,
    val shortDescription: String,
    val bookPageCount: String,
    val wishlisted: Boolean,
    val wishlistedCount: Long,
    val readinglisted: Boolean,
    val purchased: Boolean,
    val finalPrice: Float,
    var progress: BookProgress?,
    val libraries: List<BookLibrary>,
    var isDownloaded: Boolean,
    val rating: Float,
    val ratingsCount: Long,
    val currentUserReview: BookReview?,
) {
    /**
     * Each availability check returns true when at least one library's method equals that payment
     * type's code; an empty libraries list makes all four false.
     */
    fun availableForFree(): Boolean {
        return libraries.any { it.method == LibraryPaymentType.FREE.type }
    }

    fun availableForPurchase(): Boolean {
        return libraries.any { it.method == LibraryPaymentType.PURCHASE.type }
    }

    fun availableWithPromoCode(): Boolean {
        return libraries.any { it.method == LibraryPaymentType.PROMO_CODE.type }
    }

    fun availableWithSubscription(): Boolean {
        return libraries.any { it.method == LibraryPaymentType.SUBSCRIPTION.type }
    }
}
