/*
 * Converts a network book-details response, in which any field may be missing, into a domain
 * BookDetails with every field filled. Each missing plain value is replaced by a default.
 * Categories, progress, libraries and the current user's review go through four mappers passed in
 * at construction. The class is itself a function, so it can be given wherever a
 * (NetworkBookDetails) -> BookDetails is expected.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookDetails
import ua.wellarix.mobile.data.entity.response.NetworkBookDetailsCategory
import ua.wellarix.mobile.data.entity.response.NetworkBookLibrary
import ua.wellarix.mobile.data.entity.response.NetworkBookProgress
import ua.wellarix.mobile.data.entity.response.NetworkBookReview
import ua.wellarix.mobile.domain.entity.response.BookDetails
import ua.wellarix.mobile.domain.entity.response.BookDetailsCategory
import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.mobile.domain.entity.response.BookProgress
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.enums.BookType
import ua.wellarix.mobile.domain.util.EMPTY

internal class DetailedBookDataMapper(
    private val categoriesMapper: (List<NetworkBookDetailsCategory>) -> List<BookDetailsCategory>,
    private val progressMapper: (NetworkBookProgress) -> BookProgress,
    private val librariesMapper: (List<NetworkBookLibrary>) -> List<BookLibrary>,
    private val reviewMapper: (NetworkBookReview) -> BookReview,
) : (NetworkBookDetails) -> BookDetails {

    /**
     * A null category list becomes an empty list before categoriesMapper runs, so that mapper is
     * called even when there is no data. Null libraries instead skip librariesMapper and then
     * become an empty list. Progress and currentUserReview stay null when absent. A null or
     * unrecognised format, meaning fromType returns null, falls back to BookType.E_BOOK.
     * isDownloaded is set to false whatever the input holds.
     */
    override fun invoke(book: NetworkBookDetails): BookDetails = BookDetails(
        productId = book.productId ?: String.EMPTY,
        sku = book.sku ?: String.EMPTY,
        name = book.name ?: String.EMPTY,
        author = book.author.orEmpty(),
        image = book.image ?: String.EMPTY,
        format = BookType.fromType(book.format) ?: BookType.E_BOOK,
        category = book.category.orEmpty().run(categoriesMapper),
        bookPublisher = book.bookPublisher ?: String.EMPTY,
        bookLanguage = book.bookLanguage ?: String.EMPTY,
        crossFormat = book.crossFormat.orEmpty(),
        description = book.description ?: String.EMPTY,
        shortDescription = book.shortDescription ?: String.EMPTY,
        bookPageCount = book.bookPageCount ?: String.EMPTY,
        wishlisted = book.wishlisted ?: false,
        wishlistedCount = book.wishlistedCount ?: 0,
        readinglisted = book.readinglisted ?: false,
        purchased = book.purchased ?: false,
        finalPrice = book.finalPrice?.toFloat() ?: 0f,
        progress = book.progress?.run(progressMapper),
        libraries = book.libraries?.run(librariesMapper).orEmpty(),
        isDownloaded = false,
        rating = book.rating ?: 0.0f,
        ratingsCount = book.ratingsCount ?: 0,
        currentUserReview = book.currentUserReview?.run(reviewMapper)
    )
}
