/*
 * Converts a list of network book categories to domain categories one by one with the injected
 * item mapper, keeping their order.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookCategory
import ua.wellarix.mobile.domain.entity.response.BookCategory

class NetworkBookCategoriesMapper(
    private val itemMapper: (NetworkBookCategory) -> BookCategory
) : (List<NetworkBookCategory>) -> List<BookCategory> {

    override fun invoke(books: List<NetworkBookCategory>): List<BookCategory> {
        return books.map(itemMapper)
    }
}
