/*
 * Groups a list of featured books under one category id and title.
 */
package ua.wellarix.ui.main.popular.entity

data class FeaturedBookCategoryEntity(
    val id: String,
    val title: String,
    val products: List<FeaturedBookEntity>,
)
