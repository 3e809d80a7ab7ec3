/*
 * Turns a network category into a domain category, replacing a missing id or title with the
 * empty-string constant.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBook
import ua.wellarix.mobile.data.entity.response.NetworkBookCategory
import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookCategory
import ua.wellarix.mobile.domain.util.EMPTY

class NetworkBookCategoryToBookCategoryMapper(
    private val booksMapper: (List<NetworkBook>) -> List<Book>,
) : (NetworkBookCategory) -> BookCategory {

    /**
     * A null product list becomes empty before the books mapper runs, so that mapper never
     * receives null.
     */
    override fun invoke(networkBookCategory: NetworkBookCategory): BookCategory {
        return BookCategory(
            id = networkBookCategory.id ?: String.EMPTY,
            title = networkBookCategory.title ?: String.EMPTY,
            products = booksMapper(networkBookCategory.products.orEmpty()),
        )
    }
}
