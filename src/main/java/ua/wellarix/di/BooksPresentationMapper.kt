/*
 * Converts domain books into featured-book presentation entities element by element via the
 * injected transform; empty input yields an empty list.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

internal class BooksPresentationMapper(
    private val transform: (Book) -> FeaturedBookEntity,
) : (List<Book>) -> List<FeaturedBookEntity> {
    override fun invoke(books: List<Book>): List<FeaturedBookEntity> {
        return books.map(transform)
    }
}
