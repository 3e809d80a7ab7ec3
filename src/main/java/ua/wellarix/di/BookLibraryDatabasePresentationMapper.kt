/*
 * Maps one stored database library row to a presentation library entity.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookLibrary
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.ui.main.popular.entity.FeaturedBookLibraryEntity

internal class BookLibraryDatabasePresentationMapper : (DatabaseBookLibrary) -> FeaturedBookLibraryEntity {

    /**
     * Either column may be null in the row, and each null is replaced with String.EMPTY before the
     * entity is built.
     */
    override fun invoke(databaseBookLibrary: DatabaseBookLibrary): FeaturedBookLibraryEntity =
        FeaturedBookLibraryEntity(
            libraryId = databaseBookLibrary.libraryId ?: String.EMPTY,
            method = databaseBookLibrary.method ?: String.EMPTY
        )
}
