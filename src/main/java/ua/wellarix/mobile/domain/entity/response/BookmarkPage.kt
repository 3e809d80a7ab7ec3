/*
 * Holds a bookmark position by paragraph, element and character, whose fields can be changed in
 * place; the title defaults to null.
 */
package ua.wellarix.mobile.domain.entity.response

data class BookmarkPage(
    var bookmarkId: String,
    var paragraph: Int,
    var element: Int,
    var char: Int,
    var title: String? = null
)
