/*
 * Converts a list of network bookmarks by applying the injected single-bookmark mapper to each
 * element in order. An empty list yields an empty list.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookmark
import ua.wellarix.mobile.domain.entity.response.BookmarkPage

internal class NetworkBookmarksDataMapper constructor(
    private val bookmarkMapper: (NetworkBookmark) -> BookmarkPage
) : (List<NetworkBookmark>) -> List<BookmarkPage> {

    override fun invoke(networkBookmarks: List<NetworkBookmark>): List<BookmarkPage> =
        networkBookmarks.map(bookmarkMapper)
}
