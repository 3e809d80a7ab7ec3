/*
 * Exposes navigation to the player screen with a chosen audiobook, delegating to the shared search
 * navigation directions.
 */
package ua.wellarix.ui.main.search.lister

import androidx.navigation.NavDirections
import ua.wellarix.SearchNavigationDirections
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class SearchListerFragmentDirections private constructor() {
    companion object {
        fun toPlayer(book: AudioBookEntity): NavDirections = SearchNavigationDirections.toPlayer(book)
    }
}
