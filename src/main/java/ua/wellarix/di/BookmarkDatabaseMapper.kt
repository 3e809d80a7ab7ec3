/*
 * Chains two injected mappers to turn a stored bookmark row into a presentation entity.
 */
package ua.wellarix.di

import ua.wellarix.mobile.bookmark.entity.BookmarkPageEntity
import ua.wellarix.mobile.data.entity.book.DatabaseBookmark
import ua.wellarix.mobile.domain.entity.response.BookmarkPage

class BookmarkDatabaseMapper(
    private val mapPageToEntity: (BookmarkPage) -> BookmarkPageEntity,
    private val mapBookmarkToPage: (DatabaseBookmark) -> BookmarkPage,
) : (DatabaseBookmark) -> BookmarkPageEntity {

    override fun invoke(bookmark: DatabaseBookmark): BookmarkPageEntity {
        // mapBookmarkToPage runs first, and its BookmarkPage goes to mapPageToEntity. Defaults
        // applied by either mapper carry into the result.
        return mapPageToEntity.invoke(mapBookmarkToPage.invoke(bookmark))
    }
}
