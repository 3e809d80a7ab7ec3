/*
 * Adds EMPTY and SPACE to String and a non-digit stripper, e.g. "a1b2" gives "12".
 */
package ua.wellarix.mobile.domain.util

val String.Companion.EMPTY: String get() = ""
val String.Companion.SPACE: String get() = " "

fun String.extractNumber(): String {
    val pattern = Regex("[^0-9]")
    return pattern.replace(this, String.EMPTY)
}
