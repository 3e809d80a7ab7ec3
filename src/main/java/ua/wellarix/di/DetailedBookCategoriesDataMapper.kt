/*
 * Maps network detail categories to domain categories by running the injected per-item transform
 * over the list, so output length and order match the input.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookDetailsCategory
import ua.wellarix.mobile.domain.entity.response.BookDetailsCategory

internal class DetailedBookCategoriesDataMapper(
    private val transform: (NetworkBookDetailsCategory) -> BookDetailsCategory,
) : (List<NetworkBookDetailsCategory>) -> List<BookDetailsCategory> {
    override fun invoke(categories: List<NetworkBookDetailsCategory>): List<BookDetailsCategory> {
        return categories.map(transform)
    }
}
