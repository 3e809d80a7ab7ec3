/*
 * Maps book type strings to enum values and picks the book type shown on a library pager tab.
 */
package ua.wellarix.mobile.domain.enums

enum class BookType(
    val type: String,
) {
    BOOK("book"),
    E_BOOK("ebook"),
    AUDIO_BOOK("abook");

    companion object {
        fun fromType(
            typeValue: String?,
        ): BookType? = BookType.entries.find { it.type == typeValue }

        /**
         * The BOOK tab yields E_BOOK, never BOOK, so printed books get no tab of their own.
         */
        fun fromPagerType(
            pagerType: LibraryPagerType,
        ): BookType = when (pagerType) {
            LibraryPagerType.BOOK -> {
                E_BOOK
            }

            LibraryPagerType.AUDIO -> {
                AUDIO_BOOK
            }
        }
    }
}
