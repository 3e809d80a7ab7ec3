/*
 * Builds the featured-book presentation entity from a domain book. Plain fields are copied
 * positionally, while the book type goes through PresentationBookType.fromBookType and the
 * progress, library list and current user's review go through injected mappers. The class only
 * wires these conversions together, so changes to how each part looks belong in the injected
 * mappers.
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
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Each constructor parameter converts one nested part of the book; libraryMapper works on the
 * whole list at once.
 */
internal class BookPresentationMapper(
    private val libraryMapper: (List<BookLibrary>) -> List<FeaturedBookLibraryEntity>,
    private val progressMapper: (BookProgress) -> FeaturedBookProgressEntity,
    private val reviewMapper: (BookReview) -> FeaturedBookReviewEntity,
) : (Book) -> FeaturedBookEntity {

    override fun invoke(book: Book): FeaturedBookEntity {
        // Progress and review reach their mappers only when non-null, otherwise staying null; the
        // library list is always mapped. Arguments are positional, so their order must match the
        // entity's constructor; the eleventh, twelfth and sixteenth are fixed to false, null and
        // null.
        return FeaturedBookEntity(
            book.productId,
            book.position,
            book.sku,
            book.name,
            book.authorName,
            book.image,
            PresentationBookType.fromBookType(book.type),
            book.progress?.let(progressMapper),
            book.purchased,
            libraryMapper(book.libraries),
            false,
            null,
            book.rating,
            book.ratingsCount,
            book.currentUserReview?.let(reviewMapper),
            null,
        )
    }
}
