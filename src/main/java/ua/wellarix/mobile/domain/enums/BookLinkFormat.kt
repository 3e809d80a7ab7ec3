/*
 * Maps book link format strings to enum values by exact string match.
 */
package ua.wellarix.mobile.domain.enums

enum class BookLinkFormat(
    val format: String,
) {
    EPUB("epub"),
    PDF("pdf"),
    FB2("fb2"),
    MOBI("mobi"),
    STREAM("stream"),
    /**
     * Audio formats are kept uppercase, so "m4b" or "mp3" finds no entry and fromFormatValue
     * returns null.
     */
    M4B("M4B"),
    MP3("MP3");

    companion object {
        @Suppress("UNUSED")
        fun fromFormatValue(
            formatValue: String?,
        ): BookLinkFormat? = BookLinkFormat.entries.find { it.format == formatValue }
    }
}
