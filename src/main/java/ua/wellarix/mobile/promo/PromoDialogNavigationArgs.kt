/*
 * Carries the promo dialog's two arguments, shouldOpenLibrary and libraryType, between a Bundle or
 * a SavedStateHandle and a typed object. The to-methods write both values under the keys
 * should_open_library and library_type, and the from-methods read the same keys back, so a key
 * renamed in one place must be renamed in all four. A missing key falls back to the constructor
 * defaults, false and "1".
 */
package ua.wellarix.mobile.promo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromoDialogNavigationArgs(
    val shouldOpenLibrary: Boolean = false,
    val libraryType: String = "1"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("should_open_library", this.shouldOpenLibrary)
        result.putString("library_type", this.libraryType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("should_open_library", this.shouldOpenLibrary)
        result.set("library_type", this.libraryType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoDialogNavigationArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = PromoDialogNavigationArgs::class.java.classLoader
            val shouldOpenLibrary: Boolean
            if (bundle.containsKey("should_open_library")) {
                shouldOpenLibrary = bundle.getBoolean("should_open_library")
            } else {
                shouldOpenLibrary = false
            }

            val libraryType: String
            if (bundle.containsKey("library_type")) {
                // A key that is present but mapped to null is rejected rather than replaced by the
                // default.
                libraryType = bundle.getString("library_type")
                    ?: throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value.")
            } else {
                // Same value as the constructor default, so reading an empty bundle gives an
                // object equal to PromoDialogNavigationArgs().
                libraryType = "1"
            }

            return PromoDialogNavigationArgs(shouldOpenLibrary, libraryType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoDialogNavigationArgs {
            val shouldOpenLibrary: Boolean
            if (savedStateHandle.contains("should_open_library")) {
                // Unlike fromBundle, a boolean stored as null throws here instead of reading as
                // false.
                shouldOpenLibrary = savedStateHandle.get<Boolean>("should_open_library")
                    ?: throw IllegalArgumentException("Argument \"should_open_library\" of type boolean does not support null values")
            } else {
                shouldOpenLibrary = false
            }

            val libraryType: String
            if (savedStateHandle.contains("library_type")) {
                libraryType = savedStateHandle.get<String>("library_type")
                    ?: throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value")
            } else {
                libraryType = "1"
            }

            return PromoDialogNavigationArgs(shouldOpenLibrary, libraryType)
        }
    }
}
