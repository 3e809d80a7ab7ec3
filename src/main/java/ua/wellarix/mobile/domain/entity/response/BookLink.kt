/*
 * Describes where a book's content lives: its format, a URL or file path, and a link type marking
 * it as local or not.
 */
package ua.wellarix.mobile.domain.entity.response

import ua.wellarix.mobile.domain.enums.BookLinkFormat
import ua.wellarix.mobile.domain.enums.BookLinkType
import ua.wellarix.mobile.domain.util.EMPTY

data class BookLink(
    val format: BookLinkFormat,
    val linkUrl: String,
    val linkFile: String,
    val linkType: BookLinkType
) {
    companion object {
        /**
         * Local audio books keep their path in linkUrl, while local EPUB books keep it in
         * linkFile; the unused field is set to String.EMPTY.
         */
        fun audioBookLocalLinkInfo(bookPath: String) = BookLink(BookLinkFormat.MP3, bookPath, String.EMPTY, BookLinkType.LOCAL_FILE)
        fun bookLocalLinkInfo(bookPath: String) = BookLink(BookLinkFormat.EPUB, String.EMPTY, bookPath, BookLinkType.LOCAL_FILE)
        fun emptyBookLinkInfo() = BookLink(BookLinkFormat.EPUB, String.EMPTY, String.EMPTY, BookLinkType.FILE)
    }
}
