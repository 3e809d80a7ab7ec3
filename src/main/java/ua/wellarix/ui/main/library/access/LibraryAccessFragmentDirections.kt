/*
 * Builds the navigation actions that leave the library-access screen. Each one pairs an action id
 * from R.id with a Bundle of its arguments. Callers go through the companion's factory functions,
 * which return plain NavDirections. toPlayer reuses LibraryNavigationDirections.toPlayer instead
 * of declaring its own action.
 */
package ua.wellarix.ui.main.library.access

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.wellarix.LibraryNavigationDirections
import ua.wellarix.R
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

/**
 * The private constructor leaves the companion object as the only way to use this class.
 */
class LibraryAccessFragmentDirections private constructor() {
    data class LibraryAccessToPromoCode(
        val shouldOpenLibrary: Boolean = false,
        val libraryType: String = "1"
    ) : NavDirections {
        override val actionId: Int = R.id.libraryAccessToPromoCode

        /**
         * The getter builds a new Bundle on every read, so changing a returned Bundle does not
         * affect the action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Argument keys are snake_case, unlike the property names. With the defaults, the
                // bundle holds should_open_library=false and library_type="1".
                result.putBoolean("should_open_library", this.shouldOpenLibrary)
                result.putString("library_type", this.libraryType)
                return result
            }
    }

    data class LibraryAccessToLibraryPager(
        val libraryType: String
    ) : NavDirections {
        override val actionId: Int = R.id.libraryAccessToLibraryPager

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("library_type", this.libraryType)
                return result
            }
    }

    /**
     * This action uses the same "library_type" key and argument as LibraryAccessToLibraryPager.
     * Only the action id differs.
     */
    data class LibraryAccessToLibraryPagerInclusive(
        val libraryType: String
    ) : NavDirections {
        override val actionId: Int = R.id.libraryAccessToLibraryPagerInclusive

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("library_type", this.libraryType)
                return result
            }
    }

    data class LibraryAccessToWebView(
        val linkUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.libraryAccessToWebView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("link_url", this.linkUrl)
                return result
            }
    }

    companion object {
        /**
         * These defaults repeat the data class defaults, so calling it with no arguments gives
         * false and "1".
         */
        fun libraryAccessToPromoCode(shouldOpenLibrary: Boolean = false, libraryType: String = "1"):
            NavDirections = LibraryAccessToPromoCode(shouldOpenLibrary, libraryType)

        fun libraryAccessToLibraryPager(libraryType: String): NavDirections =
            LibraryAccessToLibraryPager(libraryType)

        fun libraryAccessToLibraryPagerInclusive(libraryType: String): NavDirections =
            LibraryAccessToLibraryPagerInclusive(libraryType)

        fun libraryAccessToWebView(linkUrl: String): NavDirections = LibraryAccessToWebView(linkUrl)

        fun toPlayer(book: AudioBookEntity): NavDirections = LibraryNavigationDirections.toPlayer(book)
    }
}
