/*
 * Lists player commands and events, each with a fixed integer code from 0 to 14, and maps a code
 * back to its constant.
 */
package ua.wellarix.mobile.player.service

enum class PlayerAction(val type: Int) {
    ACTION_REWIND_BACK(0),
    ACTION_ACTIVE(1),
    ACTION_REWIND_FORWARD(2),
    ACTION_PAUSE(3),
    ACTION_STOP(4),
    ACTION_PLAY(5),
    ACTION_SEEK_TO(6),
    ACTION_SET_MAX(7),
    ACTION_PAUSE_FROM_INCOMING_CALL(8),
    ACTION_PAUSE_FROM_TRANSIENT(9),
    ACTION_BUFFERING(10),
    ACTION_RELEASE(11),
    ACTION_PLAYER_SPEED_CHANGED(12),
    ACTION_REVIEW(13),
    ACTION_COMPLETED(14);
    
    companion object {
        /**
         * Returns the constant whose type equals the given value. A null or unknown code returns
         * null, since no type is null.
         */
        fun fromType(typeValue: Int?): PlayerAction? =
            values().find { action ->
                typeValue.let  { action.type == typeValue }
            }
    }
}
