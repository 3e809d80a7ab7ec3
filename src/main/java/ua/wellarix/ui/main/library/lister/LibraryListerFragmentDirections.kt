/*
 * Exposes the player navigation action from this fragment by delegating to
 * LibraryNavigationDirections.toPlayer with the given audio book.
 */
package ua.wellarix.ui.main.library.lister

import androidx.navigation.NavDirections
import ua.wellarix.LibraryNavigationDirections
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

public class LibraryListerFragmentDirections private constructor() {
  public companion object {
    public fun toPlayer(book: AudioBookEntity): NavDirections =
        LibraryNavigationDirections.toPlayer(book)
  }
}
