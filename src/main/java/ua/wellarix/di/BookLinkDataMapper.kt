/*
 * Maps one network book link to a domain link, resolving its format and link type through enum
 * lookups.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookLink
import ua.wellarix.mobile.domain.entity.response.BookLink
import ua.wellarix.mobile.domain.enums.BookLinkFormat
import ua.wellarix.mobile.domain.enums.BookLinkType
import ua.wellarix.mobile.domain.util.EMPTY

internal class BookLinkDataMapper : (NetworkBookLink) -> BookLink {

    /**
     * If fromFormatValue returns null the format defaults to EPUB, and if fromTypeValue returns
     * null the type defaults to FILE. A null URL or file path becomes String.EMPTY.
     */
    override fun invoke(book: NetworkBookLink): BookLink = BookLink(
        format = BookLinkFormat.fromFormatValue(book.format) ?: BookLinkFormat.EPUB,
        linkUrl = book.linkUrl ?: String.EMPTY,
        linkFile = book.linkFile ?: String.EMPTY,
        linkType = BookLinkType.fromTypeValue(book.linkType) ?: BookLinkType.FILE
    )
}
