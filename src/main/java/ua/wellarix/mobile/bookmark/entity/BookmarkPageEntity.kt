/*
 * Bookmark record: id, title, and position as paragraph, element and char.
 */
package ua.wellarix.mobile.bookmark.entity

data class BookmarkPageEntity(
    val bookmarkId: String,
    val paragraph: Int,
    val element: Int,
    val char: Int,
    val title: String,
)
