/*
 * Pairs a font's numeric id and name with a string asset value.
 */
package ua.wellarix.mobile.domain.entity.response

data class Font(
    val id: Long,
    val name: String,
    val assetValue: String
)
