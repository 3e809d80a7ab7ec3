/*
 * Rounds a Float to an Int, giving null for NaN instead of letting roundToInt throw.
 */
package ua.wellarix.mobile.base.util

import kotlin.math.roundToInt

fun Float.roundToIntOrNull(): Int? {
    return takeIf { !this.isNaN() }?.roundToInt()
}
