/*
 * Removes plus signs from strings that start with one.
 */
package ua.wellarix.mobile.domain.util

private const val PHONE_NUMBER_PLUS_CHARACTER: Char = '+'

fun String.removePhoneNumberPlusSymbol(): String {
    return if (this.isNotEmpty() && this[0] == PHONE_NUMBER_PLUS_CHARACTER) {
        // Every '+' is dropped, not just the first: "+1+2" becomes "12".
        this.replace("+", String.EMPTY)
    } else {
        this
    }
}
