/*
 * Converts timestamp strings to Date and formats dates or epoch milliseconds for display, always
 * with SimpleDateFormat in the default locale.
 */
package ua.wellarix.mobile.domain.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Parsing never throws, and null, unparseable or null-parsed input returns the current time.
 */
fun String?.toDate(): Date {
    var result = Calendar.getInstance().time
    if (this != null) {
        try {
            result = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this) ?: Calendar.getInstance().time
        } catch (e: Throwable) {
            // Unparseable input falls back to the current time.
        }
    }
    return result
}

fun Date.toFullDate(): String {
    return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(this)
}

fun Long.toSimpleDate(): String {
    // LLL gives the standalone short month name.
    return SimpleDateFormat("dd LLL yyyy", Locale.getDefault()).format(Date(this))
}

fun Long.toSimpleDateWithTime(): String {
    return SimpleDateFormat("dd LLL yyyy HH:mm", Locale.getDefault()).format(Date(this))
}
