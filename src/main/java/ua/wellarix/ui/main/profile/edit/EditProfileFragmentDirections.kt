/*
 * Offers the edit-profile screen's outgoing action to the player for a given book by delegating to
 * ProfileNavigationDirections.toPlayer.
 */
package ua.wellarix.ui.main.profile.edit

import androidx.navigation.NavDirections
import ua.wellarix.ProfileNavigationDirections
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class EditProfileFragmentDirections private constructor() {
  companion object {
    fun toPlayer(book: AudioBookEntity): NavDirections =
        ProfileNavigationDirections.toPlayer(book)
  }
}
