/*
 * Builds the navigation actions that leave the notice screen. Each one passes its arguments
 * straight to the shared user-books navigation directions, and the private constructor means only
 * the companion functions can be used.
 */
package ua.wellarix.ui.main.userbooks.notice

import androidx.navigation.NavDirections
import ua.wellarix.UserBooksNavigationDirections
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class PurchasedBooksNoticeFragmentDirections private constructor() {
    companion object {
        /** @see [UserBooksNavigationDirections.toAuth] */
        fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
            UserBooksNavigationDirections.toAuth(shouldNavigateFurther)

        /** @see [UserBooksNavigationDirections.toPlayer] */
        fun toPlayer(book: AudioBookEntity): NavDirections =
            UserBooksNavigationDirections.toPlayer(book)
    }
}
