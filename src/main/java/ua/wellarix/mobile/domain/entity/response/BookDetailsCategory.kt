/*
 * Holds one category of a book as an id and a name.
 */
package ua.wellarix.mobile.domain.entity.response

data class BookDetailsCategory(
    val id: String,
    val name: String,
)
