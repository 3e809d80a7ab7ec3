/*
 * Maps integer reader theme codes 0 to 2 to themes; other or null codes give null.
 */
package ua.wellarix.mobile.domain.enums

enum class ReaderTheme(
    val type: Int,
) {
    WHITE(type = 0),
    YELLOW(type = 1),
    BLACK(type = 2);

    companion object {
        fun fromType(typeValue: Int?): ReaderTheme? =
            entries.firstOrNull { it.type == typeValue }
    }
}
