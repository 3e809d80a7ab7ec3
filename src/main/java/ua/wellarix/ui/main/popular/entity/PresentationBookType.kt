/*
 * Maps integer codes and BookType values to presentation types, and back. The mapping loses
 * detail, since SYNC converts to AUDIO_BOOK but no BookType converts back to SYNC.
 */
package ua.wellarix.ui.main.popular.entity

import ua.wellarix.mobile.domain.enums.BookType

enum class PresentationBookType(val type: Int) {
    BOOK(0),
    AUDIO_BOOK(1),
    SYNC(2);

    companion object {
        /**
         * Returns null for a code with no matching entry, such as 3.
         */
        fun fromType(typeValue: Int) = values().find { it.type == typeValue }
        fun fromBookType(bookType: BookType) = when (bookType) {
            BookType.AUDIO_BOOK -> AUDIO_BOOK
            else -> BOOK
        }
    }

    fun toBookType() = when (this) {
        BOOK -> BookType.E_BOOK
        else -> BookType.AUDIO_BOOK
    }
}
