/*
 * Applies the injected single-link mapper to each network link in order, returning a new list of
 * domain links of the same size.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookLink
import ua.wellarix.mobile.domain.entity.response.BookLink

internal class BookLinksDataMapper(
    private val mapper: (NetworkBookLink) -> BookLink,
) : (List<NetworkBookLink>) -> List<BookLink> {

    override fun invoke(books: List<NetworkBookLink>): List<BookLink> {
        return books.map(mapper)
    }
}
