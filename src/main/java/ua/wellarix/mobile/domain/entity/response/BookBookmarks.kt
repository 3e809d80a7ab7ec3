/*
 * Pairs a product id with the list of its bookmarked pages.
 */
package ua.wellarix.mobile.domain.entity.response

data class BookBookmarks(
    val productId: String,
    val bookmarks: List<BookmarkPage>,
)
