/*
 * Maps book link type strings to enum values; null or unknown input makes fromTypeValue return
 * null.
 */
package ua.wellarix.mobile.domain.enums

enum class BookLinkType(
    val type: String,
) {
    URL("url"),
    FILE("file"),
    LOCAL_FILE("local_file");

    companion object {
        @Suppress("UNUSED")
        fun fromTypeValue(
            typeValue: String?,
        ): BookLinkType? = BookLinkType.entries.find { it.type == typeValue }
    }
}
