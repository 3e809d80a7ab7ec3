/*
 * Turns a domain BookDetails into the DetailedBookEntity used by the detail screen. Plain fields
 * are copied as they are, while format, categories, libraries, progress and the current user's
 * review go through their own converters. The four mappers come in through the constructor, and
 * the format is converted by PresentationBookType.fromBookType.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookDetails
import ua.wellarix.mobile.domain.entity.response.BookDetailsCategory
import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.mobile.domain.entity.response.BookProgress
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity
import ua.wellarix.ui.main.detailed.entity.DetailedBookEntity
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookLibraryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookProgressEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

internal class DetailedBookPresentationMapper(
    private val categoriesMapper: (List<BookDetailsCategory>) -> List<DetailedCategoryEntity>,
    private val librariesMapper: (List<BookLibrary>) -> List<FeaturedBookLibraryEntity>,
    private val progressMapper: (BookProgress) -> FeaturedBookProgressEntity,
    private val reviewMapper: (BookReview) -> FeaturedBookReviewEntity,
) : (BookDetails) -> DetailedBookEntity {

    /**
     * Category and libraries are mapped without a null check because the domain model holds them
     * as non-null lists. Progress and currentUserReview are mapped only when present and otherwise
     * stay null. The domain finalPrice is exposed under the name price. The other plain fields,
     * isDownloaded among them, keep their names and values.
     */
    override fun invoke(book: BookDetails): DetailedBookEntity = DetailedBookEntity(
        productId = book.productId,
        name = book.name,
        sku = book.sku,
        image = book.image,
        description = book.description,
        author = book.author,
        format = PresentationBookType.fromBookType(book.format),
        category = book.category.run(categoriesMapper),
        bookPublisher = book.bookPublisher,
        bookLanguage = book.bookLanguage,
        crossFormat = book.crossFormat,
        shortDescription = book.shortDescription,
        bookPageCount = book.bookPageCount,
        wishlisted = book.wishlisted,
        wishlistedCount = book.wishlistedCount,
        readinglisted = book.readinglisted,
        purchased = book.purchased,
        progress = book.progress?.run(progressMapper),
        libraries = book.libraries.run(librariesMapper),
        isDownloaded = book.isDownloaded,
        price = book.finalPrice,
        rating = book.rating,
        ratingsCount = book.ratingsCount,
        currentUserReview = book.currentUserReview?.run(reviewMapper)
    )
}
