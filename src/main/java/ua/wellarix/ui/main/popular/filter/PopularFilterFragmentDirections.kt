/*
 * Sends both destinations through the shared PopularNavigationDirections, so this screen can open
 * auth or the player. toAuth defaults shouldNavigateFurther to false.
 */
package ua.wellarix.ui.main.popular.filter

import androidx.navigation.NavDirections
import ua.wellarix.PopularNavigationDirections
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class PopularFilterFragmentDirections private constructor() {
    companion object {
        fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
            PopularNavigationDirections.toAuth(shouldNavigateFurther)

        fun toPlayer(book: AudioBookEntity): NavDirections = PopularNavigationDirections.toPlayer(book)
    }
}
