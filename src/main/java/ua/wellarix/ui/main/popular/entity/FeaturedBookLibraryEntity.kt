/*
 * Pairs a library id with a method string, which FeaturedBookEntity's checks match against.
 */
package ua.wellarix.ui.main.popular.entity

data class FeaturedBookLibraryEntity(
    val libraryId: String,
    val method: String,
)
