/*
 * Routes this screen to auth and the player by delegating to the shared
 * UserBooksNavigationDirections. The private constructor leaves only the companion functions in
 * use.
 */
package ua.wellarix.ui.main.userbooks.lister.wishlist

import androidx.navigation.NavDirections
import ua.wellarix.UserBooksNavigationDirections
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class UserWishlistBooksListerFragmentDirections private constructor() {
    companion object {
        /**
         * Without an argument, shouldNavigateFurther is false.
         */
        fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections {
            return UserBooksNavigationDirections.toAuth(shouldNavigateFurther)
        }

        fun toPlayer(book: AudioBookEntity): NavDirections {
            return UserBooksNavigationDirections.toPlayer(book)
        }
    }
}
