/*
 * Converts a network book, whose fields may each be null, into a domain Book with defaults for
 * missing values. Progress, libraries and the current user's review are handed to injected
 * mappers.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBook
import ua.wellarix.mobile.data.entity.response.NetworkBookLibrary
import ua.wellarix.mobile.data.entity.response.NetworkBookProgress
import ua.wellarix.mobile.data.entity.response.NetworkBookReview
import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.mobile.domain.entity.response.BookProgress
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.enums.BookType
import ua.wellarix.mobile.domain.util.EMPTY

class NetworkBookToBookMapper(
    private val progressMapper: (NetworkBookProgress) -> BookProgress,
    private val librariesMapper: (List<NetworkBookLibrary>) -> List<BookLibrary>,
    private val reviewMapper: (NetworkBookReview) -> BookReview,
) : (NetworkBook) -> Book {

    /**
     * Missing scalars default to the empty-string constant, 0, 0f or false. Progress and the
     * review stay null when absent, and their mappers run only for present values. A missing
     * library list becomes empty without calling the libraries mapper.
     */
    override fun invoke(networkBook: NetworkBook): Book {
        return Book(
            productId = networkBook.productId ?: String.EMPTY,
            position = networkBook.position ?: 0,
            sku = networkBook.sku ?: String.EMPTY,
            name = networkBook.name ?: String.EMPTY,
            authorName = networkBook.authorName ?: String.EMPTY,
            image = networkBook.image ?: String.EMPTY,
            // unknown types fall back to an e-book
            type = BookType.fromType(networkBook.type) ?: BookType.E_BOOK,
            progress = networkBook.progress?.let(progressMapper),
            purchased = networkBook.purchased ?: false,
            libraries = networkBook.libraries?.let(librariesMapper).orEmpty(),
            rating = networkBook.rating ?: 0f,
            ratingsCount = networkBook.ratingsCount ?: 0,
            currentUserReview = networkBook.currentUserReview?.let(reviewMapper)
        )
    }

}
