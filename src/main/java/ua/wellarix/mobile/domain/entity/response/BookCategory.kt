/*
 * Groups a list of Book values under one category id and title.
 */
package ua.wellarix.mobile.domain.entity.response

data class BookCategory(
    val id: String,
    val title: String,
    val products: List<Book>,
)
