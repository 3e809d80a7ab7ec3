/*
 * Converts a domain book category into a featured-category entity for display, copying its id and
 * title unchanged.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookCategory
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

internal class BooksCategoryPresentationMapper(
    private val transform: (List<Book>) -> List<FeaturedBookEntity>,
) : (BookCategory) -> FeaturedBookCategoryEntity {
    override fun invoke(bookCategory: BookCategory): FeaturedBookCategoryEntity {
        return FeaturedBookCategoryEntity(
            id = bookCategory.id,
            title = bookCategory.title,
            products = transform(bookCategory.products),
        )
    }
}
