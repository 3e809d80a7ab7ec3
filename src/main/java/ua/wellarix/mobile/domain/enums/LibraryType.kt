/*
 * Maps numeric library type codes, held as strings, to enum values; the match is exact, so "04"
 * finds nothing.
 */
package ua.wellarix.mobile.domain.enums

enum class LibraryType(
    val type: String,
) {
    WELLARIX_PURCHASE_PAY("4"),
    WELLARIX_PURCHASE("8"),
    WELLARIX_PAY("9"),
    VISA("1");

    companion object {
        fun fromTypeValue(
            typeValue: String,
        ): LibraryType? = LibraryType.entries.find { it.type == typeValue }
    }
}
