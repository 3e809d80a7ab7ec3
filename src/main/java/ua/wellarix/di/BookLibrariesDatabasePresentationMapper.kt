/*
 * Converts stored database library rows into presentation library entities by applying the
 * injected per-item mapper to each row in order.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookLibrary
import ua.wellarix.ui.main.popular.entity.FeaturedBookLibraryEntity

internal class BookLibrariesDatabasePresentationMapper(
    private val mapper: (DatabaseBookLibrary) -> FeaturedBookLibraryEntity
) : (List<DatabaseBookLibrary>) -> List<FeaturedBookLibraryEntity> {

    override fun invoke(libraries: List<DatabaseBookLibrary>): List<FeaturedBookLibraryEntity> = libraries.map(mapper)
}
