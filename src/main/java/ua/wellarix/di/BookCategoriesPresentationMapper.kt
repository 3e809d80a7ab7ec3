/*
 * Converts domain book categories into featured-category presentation entities with the injected
 * item mapper, one per input item and in the same order.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookCategory
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity

class BookCategoriesPresentationMapper(
    private val itemMapper: (BookCategory) -> FeaturedBookCategoryEntity
) : (List<BookCategory>) -> List<FeaturedBookCategoryEntity> {

    override fun invoke(books: List<BookCategory>): List<FeaturedBookCategoryEntity> {
        return books.map(itemMapper)
    }
}
