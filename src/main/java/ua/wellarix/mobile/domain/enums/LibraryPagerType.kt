/*
 * Identifies library pager tabs by position and maps book types to tabs; fromPosition throws
 * NoSuchElementException for any position other than 0 or 1.
 */
package ua.wellarix.mobile.domain.enums

enum class LibraryPagerType(
    val position: Int,
) {
    BOOK(position = 0),
    AUDIO(position = 1);

    companion object {
        fun fromPosition(position: Int): LibraryPagerType =
            LibraryPagerType.entries.first { it.position == position }

        fun fromType(type: BookType): LibraryPagerType = when (type) {
            BookType.AUDIO_BOOK -> {
                AUDIO
            }

            BookType.BOOK, BookType.E_BOOK -> {
                BOOK
            }
        }
    }
}
