/*
 * Builds the navigation actions used by the multiple libraries lister screen, each pairing an
 * action id with a Bundle that carries a library entity and an inclusive flag. The companion
 * factories supply the defaults: false for opening library access and true for the pager route,
 * while toPlayer hands off to LibraryNavigationDirections. The arguments Bundle is rebuilt on
 * every read. It picks putParcelable or putSerializable by checking at runtime which interface
 * LibraryEntity implements, and throws when it implements neither.
 */
package ua.wellarix.ui.main.library.multiple

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.LibraryNavigationDirections
import ua.wellarix.R
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.library.entity.LibraryEntity

public class MultipleLibrariesListerFragmentDirections private constructor() {
  public companion object {
    public fun multipleLibrariesToLibraryAccess(library: LibraryEntity, inclusive: Boolean = false):
        NavDirections = MultipleLibrariesToLibraryAccess(library, inclusive)

    /**
     * Same payload as the library access action, but inclusive defaults to true here.
     */
    public fun libraryAccessToLibraryPagerInclusive(library: LibraryEntity, inclusive: Boolean =
        true): NavDirections = LibraryAccessToLibraryPagerInclusive(library, inclusive)

    public fun toPlayer(book: AudioBookEntity): NavDirections =
        LibraryNavigationDirections.toPlayer(book)
  }

  public data class MultipleLibrariesToLibraryAccess(
    public val library: LibraryEntity,
    public val inclusive: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.multipleLibrariesToLibraryAccess

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a LibraryEntity implementing both interfaces is stored
        // as a Parcelable under the key "library".
        if (Parcelable::class.java.isAssignableFrom(LibraryEntity::class.java)) {
          result.putParcelable("library", this.library as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryEntity::class.java)) {
          result.putSerializable("library", this.library as Serializable)
        } else {
          // This is reached only if LibraryEntity implements neither interface, and it fails on
          // the first read of arguments, not at construction.
          throw UnsupportedOperationException(LibraryEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("inclusive", this.inclusive)
        return result
      }
  }

  public data class LibraryAccessToLibraryPagerInclusive(
    public val library: LibraryEntity,
    public val inclusive: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.libraryAccessToLibraryPagerInclusive

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same keys as the other action; putting the flag first changes nothing, since
        // Bundle lookups are by key.
        result.putBoolean("inclusive", this.inclusive)
        if (Parcelable::class.java.isAssignableFrom(LibraryEntity::class.java)) {
          result.putParcelable("library", this.library as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryEntity::class.java)) {
          result.putSerializable("library", this.library as Serializable)
        } else {
          throw UnsupportedOperationException(LibraryEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
