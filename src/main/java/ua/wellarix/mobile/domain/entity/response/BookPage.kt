/*
 * Locates a position in a book by paragraph and element; only char and title can change later.
 */
package ua.wellarix.mobile.domain.entity.response

data class BookPage(val paragraph: Int, val element: Int, var char: Int, var title: String? = null)
