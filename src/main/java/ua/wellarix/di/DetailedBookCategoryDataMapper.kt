/*
 * Converts one network detail category into a domain category, replacing a null id or name with
 * the shared EMPTY string constant so neither field of the result is null.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookDetailsCategory
import ua.wellarix.mobile.domain.entity.response.BookDetailsCategory
import ua.wellarix.mobile.domain.util.EMPTY

internal class DetailedBookCategoryDataMapper : (NetworkBookDetailsCategory) -> BookDetailsCategory {

    override fun invoke(category: NetworkBookDetailsCategory): BookDetailsCategory {
        return BookDetailsCategory(
            id = category.id ?: String.EMPTY,
            name = category.name ?: String.EMPTY,
        )
    }
}
