/*
 * Builds a domain book from the featured-list book entity. It copies scalar fields directly and
 * passes nested libraries, progress and the current user's review through three injected mappers.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.mobile.domain.entity.response.BookProgress
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookLibraryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookProgressEntity

/**
 * The mapper keeps the entity's list position and its review, where BookDetailsDomainMapper sets
 * these to 0 and null.
 */
internal class BookDomainMapper(
    private val libariesMapper: (List<FeaturedBookLibraryEntity>) -> List<BookLibrary>,
    private val progressMapper: (FeaturedBookProgressEntity) -> BookProgress,
    private val reviewMapper: (FeaturedBookReviewEntity) -> BookReview
) : (FeaturedBookEntity) -> Book {

    /**
     * Progress and review are mapped through let only when non-null, otherwise they stay null.
     * Libraries are always mapped, and type comes from bookType.toBookType().
     */
    override fun invoke(book: FeaturedBookEntity): Book = Book(
        productId = book.productId,
        position = book.position,
        sku = book.sku,
        name = book.name,
        authorName = book.authorName,
        rating = book.rating,
        image = book.image,
        type = book.bookType.toBookType(),
        progress = book.progress?.let(progressMapper),
        purchased = book.purchased,
        libraries = libariesMapper(book.libraries),
        ratingsCount = book.ratingsCount,
        currentUserReview = book.currentUserReview?.let(reviewMapper)
    )
}
