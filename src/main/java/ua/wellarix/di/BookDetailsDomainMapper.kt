/*
 * Builds a domain book from the detailed-screen book entity. It copies scalar fields directly and
 * hands libraries to an injected list mapper. Progress goes to an injected progress mapper, but
 * only when the entity has progress. The author name comes from formAuthorsString() and the type
 * from format.toBookType().
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.mobile.domain.entity.response.BookProgress
import ua.wellarix.ui.main.detailed.entity.DetailedBookEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookLibraryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookProgressEntity

/**
 * The libraries list is always passed through libariesMapper, so an empty source gives an empty
 * list. A null progress stays null and never reaches progressMapper.
 */
internal class BookDetailsDomainMapper(
    private val libariesMapper: (List<FeaturedBookLibraryEntity>) -> List<BookLibrary>,
    private val progressMapper: (FeaturedBookProgressEntity) -> BookProgress
) : (DetailedBookEntity) -> Book {

    // Detailed books carry no list position and no user review
    override fun invoke(book: DetailedBookEntity): Book = Book(
        productId = book.productId,
        position = 0L,
        sku = book.sku,
        name = book.name,
        authorName = book.formAuthorsString(),
        rating = book.rating,
        ratingsCount = book.ratingsCount,
        image = book.image,
        type = book.format.toBookType(),
        progress = book.progress?.let(progressMapper),
        purchased = book.purchased,
        libraries = libariesMapper(book.libraries),
        currentUserReview = null
    )
}
