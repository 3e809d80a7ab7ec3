/*
 * Contains two presentation mappers for saved reading data. The first copies domain progress into
 * the featured progress entity field by field. The second builds a full featured-book entity from
 * a stored book-info row with optional progress. It fills missing text, type, rating, count,
 * purchase and library values with defaults and hands progress and libraries to injected mappers.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.mobile.data.entity.book.DatabaseBookInfoWithProgress
import ua.wellarix.mobile.data.entity.book.DatabaseBookLibrary
import ua.wellarix.mobile.domain.entity.response.BookProgress
import ua.wellarix.mobile.domain.enums.BookType
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookLibraryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookProgressEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

internal class BookProgressDatabasePresentationMapper : (BookProgress) -> FeaturedBookProgressEntity {

    override fun invoke(progress: BookProgress): FeaturedBookProgressEntity {
        return FeaturedBookProgressEntity(
            paragraph = progress.paragraph,
            element = progress.element,
            character = progress.character,
            audio = progress.audio,
            visibleProgress = progress.visibleProgress,
        )
    }
}

/**
 * mapBook takes the stored book row directly rather than domain progress, so it is not the mapper
 * defined above.
 */
class BookInfoWithProgressPresentationMapper(
    private val mapBook: (DatabaseBook) -> FeaturedBookProgressEntity,
    private val mapLibraries: (List<DatabaseBookLibrary>) -> List<FeaturedBookLibraryEntity>,
) : (DatabaseBookInfoWithProgress) -> FeaturedBookEntity {

    override fun invoke(bookProgress: DatabaseBookInfoWithProgress): FeaturedBookEntity {
        // The book id is used as stored, with no default, unlike the optional fields below.
        val bookId = bookProgress.info.bookId
        val image = bookProgress.info.image ?: String.EMPTY
        val author = bookProgress.info.author ?: String.EMPTY
        val title = bookProgress.info.title ?: String.EMPTY
        // When BookType.fromType yields null, the type falls back to E_BOOK before it is turned
        // into the presentation type.
        val presentationType = PresentationBookType.fromBookType(
            BookType.fromType(bookProgress.info.bookType) ?: BookType.E_BOOK
        )
        // A missing rating gives 0.0f and a missing count gives 0L, so a book without ratings
        // shows zero rather than null.
        val rating = bookProgress.info.rating ?: 0.0.toFloat()
        val ratingsTotal = bookProgress.info.ratingsCount ?: 0.toLong()
        // The stored rating goes to reviewWithRating without a null check here; any handling of a
        // missing rating happens inside that call.
        val currentUserReview = FeaturedBookReviewEntity.reviewWithRating(bookProgress.info.currentUserRating)
        // Progress exists only when a book row is attached; with none, progress is null and
        // mapBook is not called.
        val progress = bookProgress.book?.let(mapBook)
        val isPurchased = bookProgress.info.purchased ?: false
        // A null library list gives an empty list without calling mapLibraries.
        val libraries = bookProgress.info.libraries?.let(mapLibraries) ?: emptyList()
        // The info row has no position or SKU, so 0L and an empty string are passed. The eleventh,
        // twelfth and last arguments are false, null and null, the same as in
        // BookPresentationMapper.
        return FeaturedBookEntity(
            bookId,
            0L,
            String.EMPTY,
            title,
            author,
            image,
            presentationType,
            progress,
            isPurchased,
            libraries,
            false,
            null,
            rating,
            ratingsTotal,
            currentUserReview,
            null,
        )
    }
}
