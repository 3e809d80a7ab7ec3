/*
 * Navigation shortcuts for this list that delegate to UserBooksNavigationDirections, with toAuth
 * defaulting shouldNavigateFurther to false and the private constructor preventing instances.
 */
package ua.wellarix.ui.main.userbooks.lister.purchased

import androidx.navigation.NavDirections
import ua.wellarix.UserBooksNavigationDirections
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class PurchasedBooksListerFragmentDirections private constructor() {

    companion object {
        fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections = UserBooksNavigationDirections.toAuth(shouldNavigateFurther)
        fun toPlayer(book: AudioBookEntity): NavDirections = UserBooksNavigationDirections.toPlayer(book)
    }
}
