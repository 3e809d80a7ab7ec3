/*
 * Gives the user books lister screen its navigation actions by forwarding each call unchanged to
 * UserBooksNavigationDirections; the private constructor leaves only the companion functions
 * usable.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import androidx.navigation.NavDirections
import ua.wellarix.UserBooksNavigationDirections
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class UserBooksListerFragmentDirections private constructor() {

  @Suppress("NAME_SHADOWING")
  companion object {

    /**
     * Passes false for shouldNavigateFurther when the caller omits it.
     */
    fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
      UserBooksNavigationDirections.toAuth(shouldNavigateFurther)
    
    fun toPlayer(book: AudioBookEntity): NavDirections =
      UserBooksNavigationDirections.toPlayer(book)
  }


}
