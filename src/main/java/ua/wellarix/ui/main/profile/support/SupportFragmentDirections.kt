/*
 * Exposes only toPlayer, which passes the book to ProfileNavigationDirections.toPlayer and returns
 * its result unchanged.
 */
package ua.wellarix.ui.main.profile.support

import androidx.navigation.NavDirections
import ua.wellarix.ProfileNavigationDirections
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class SupportFragmentDirections private constructor() {

    companion object {
        fun toPlayer(book: AudioBookEntity): NavDirections = ProfileNavigationDirections.toPlayer(book)
    }

}
