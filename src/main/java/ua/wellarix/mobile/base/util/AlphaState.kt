/*
 * Two opacity constants: full for active, thirty percent for inactive.
 */
package ua.wellarix.mobile.base.util

class AlphaState {
    companion object {
        const val ACTIVE = 1f
        const val INACTIVE = 0.3f
    }
}
