/*
 * Turns domain bookmark pages into presentation entities by applying the injected per-item
 * function to each, so output order and size match the input.
 */
package ua.wellarix.di

import ua.wellarix.mobile.bookmark.entity.BookmarkPageEntity
import ua.wellarix.mobile.domain.entity.response.BookmarkPage

internal class BookmarkPagesPresentationMapper(
    private val transform: (BookmarkPage) -> BookmarkPageEntity,
) : (List<BookmarkPage>) -> List<BookmarkPageEntity> {
    override fun invoke(bookPages: List<BookmarkPage>): List<BookmarkPageEntity> {
        return bookPages.map(transform)
    }
}
