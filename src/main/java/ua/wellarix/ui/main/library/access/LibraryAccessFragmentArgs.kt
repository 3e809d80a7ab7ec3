/*
 * Carries the arguments of the library-access screen: a required LibraryEntity and an optional
 * inclusive flag that defaults to false. toBundle and toSavedStateHandle write both values under
 * the keys "library" and "inclusive", and fromBundle and fromSavedStateHandle read the same keys
 * back, so the four methods must keep these strings identical. The entity is stored as Parcelable
 * if its class implements Parcelable, otherwise as Serializable, and otherwise an
 * UnsupportedOperationException is thrown. The readers run the same class check. A missing or null
 * library is rejected with IllegalArgumentException, while a missing inclusive becomes false.
 */
package ua.wellarix.ui.main.library.access

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.ui.main.library.entity.LibraryEntity

data class LibraryAccessFragmentArgs(
    val library: LibraryEntity,
    val inclusive: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class that implements both is written as
        // Parcelable. The test is made on the declared class, not on the runtime instance.
        if (Parcelable::class.java.isAssignableFrom(LibraryEntity::class.java)) {
            result.putParcelable("library", this.library as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryEntity::class.java)) {
            result.putSerializable("library", this.library as Serializable)
        } else {
            throw UnsupportedOperationException(
                LibraryEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum." // ktlint-disable max-line-length
            )
        }
        // The boolean is always written, even when it is false. A round trip therefore keeps the
        // value explicitly instead of relying on the reader's default.
        result.putBoolean("inclusive", this.inclusive)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LibraryEntity::class.java)) {
            result.set("library", this.library as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryEntity::class.java)) {
            result.set("library", this.library as Serializable)
        } else {
            throw UnsupportedOperationException(
                LibraryEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum." // ktlint-disable max-line-length
            )
        }
        result.set("inclusive", this.inclusive)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryAccessFragmentArgs {
            // The bundle's class loader is set before anything is read, so the bundle can rebuild
            // a LibraryEntity of this app's classes when it unparcels it.
            bundle.setClassLoader(LibraryAccessFragmentArgs::class.java.classLoader)
            val __library : LibraryEntity?
            if (bundle.containsKey("library")) {
                if (Parcelable::class.java.isAssignableFrom(LibraryEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(LibraryEntity::class.java)
                ) {
                    // get returns whatever value was stored. If a value of another type sits under
                    // "library", this cast throws ClassCastException.
                    __library = bundle.get("library") as LibraryEntity?
                } else {
                    throw UnsupportedOperationException(
                        LibraryEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum." // ktlint-disable max-line-length
                    )
                }
                // A key stored with a null value passes containsKey, so that case is caught here
                // rather than in the missing-key branch.
                if (__library == null) {
                    throw IllegalArgumentException("Argument \"library\" is marked as non-null but was passed a null value.") // ktlint-disable max-line-length
                }
            } else {
                throw IllegalArgumentException("Required argument \"library\" is missing and does not have an android:defaultValue") // ktlint-disable max-line-length
            }
            val __inclusive : Boolean
            if (bundle.containsKey("inclusive")) {
                __inclusive = bundle.getBoolean("inclusive")
            } else {
                // An absent key falls back to false, matching the constructor default. For
                // example, a bundle holding only "library" yields
                // LibraryAccessFragmentArgs(entity, false).
                __inclusive = false
            }
            return LibraryAccessFragmentArgs(__library, __inclusive)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LibraryAccessFragmentArgs {
            val __library : LibraryEntity?
            if (savedStateHandle.contains("library")) {
                if (Parcelable::class.java.isAssignableFrom(LibraryEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(LibraryEntity::class.java)
                ) {
                    // The indexed get is typed by the receiving variable and returns null when the
                    // stored value is null. That null is rejected just below.
                    __library = savedStateHandle["library"]
                } else {
                    throw UnsupportedOperationException(
                        LibraryEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum." // ktlint-disable max-line-length
                    )
                }
                if (__library == null) {
                    throw IllegalArgumentException("Argument \"library\" is marked as non-null but was passed a null value") // ktlint-disable max-line-length
                }
            } else {
                throw IllegalArgumentException("Required argument \"library\" is missing and does not have an android:defaultValue") // ktlint-disable max-line-length
            }
            // Unlike fromBundle, this reader uses a nullable Boolean so that an explicit null
            // under "inclusive" can be rejected. Only a key that is absent falls back to false.
            val __inclusive : Boolean?
            if (savedStateHandle.contains("inclusive")) {
                __inclusive = savedStateHandle["inclusive"]
                if (__inclusive == null) {
                    throw IllegalArgumentException("Argument \"inclusive\" of type boolean does not support null values") // ktlint-disable max-line-length
                }
            } else {
                __inclusive = false
            }
            return LibraryAccessFragmentArgs(__library, __inclusive)
        }
    }
}
