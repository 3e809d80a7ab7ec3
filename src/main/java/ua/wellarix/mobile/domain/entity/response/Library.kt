/*
 * Groups a library's images, background color, subtitle, info text, link and UUID, all as non-null
 * strings.
 */
package ua.wellarix.mobile.domain.entity.response

data class Library(
    val logoImage: String,
    val backgroundImage: String,
    val backgroundColor: String,
    val subtitle: String,
    val infoText: String,
    val infoLink: String,
    val libraryUUID: String
)
