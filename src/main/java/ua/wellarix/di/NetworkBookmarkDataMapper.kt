package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookmark
import ua.wellarix.mobile.domain.entity.response.BookmarkPage
import ua.wellarix.mobile.domain.util.EMPTY

internal class NetworkBookmarkDataMapper : (NetworkBookmark) -> BookmarkPage {

    /**
     * The bookmark id is always left empty here, and each missing position part becomes 0.
     */
    override fun invoke(networkBookmark: NetworkBookmark) = with(networkBookmark) {
        BookmarkPage(
            bookmarkId = String.EMPTY,
            paragraph = paragraph?.toInt() ?: 0,
            element = element?.toInt() ?: 0,
            char = character?.toInt() ?: 0,
            title = title
        )
    }
}
