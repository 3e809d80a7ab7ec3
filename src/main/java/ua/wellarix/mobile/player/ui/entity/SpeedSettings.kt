/*
 * Lists the fixed playback speeds, each with its multiplier.
 */
package ua.wellarix.mobile.player.ui.entity

enum class SpeedSettings(val speed: Float) {
    FIRST_SPEED(1f),
    SECOND_SPEED(1.25f),
    THIRD_SPEED(1.5f),
    FOURTH_SPEED(1.9f);

    companion object {
        /**
         * Uses an exact float match, so 1.3f gives null.
         */
        fun fromSpeedValue(speed: Float) = values().firstOrNull { it.speed == speed }
    }
}
