package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookmark
import ua.wellarix.mobile.domain.entity.response.BookmarkPage
import ua.wellarix.mobile.domain.util.EMPTY

internal object NetworkBookmarkDataMapper : (NetworkBookmark) -> BookmarkPage {

    /**
     * The creation date is always left empty here, and each missing position part becomes 0.
     */
    override fun invoke(networkBookmark: NetworkBookmark) = with(networkBookmark) {
        BookmarkPage(
            creationDate = String.EMPTY,
            paragraph = paragraph?.toInt() ?: 0,
            element = element?.toInt() ?: 0,
            char = character?.toInt() ?: 0,
            text = title
        )
    }
}
