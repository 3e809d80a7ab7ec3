/*
 * Carries one required BookEntity for the info screen and moves it in and out of a Bundle or
 * SavedStateHandle under book_content. Because the storage call depends on whether BookEntity is
 * Parcelable or Serializable, each method checks the class at runtime and throws
 * UnsupportedOperationException if it is neither. Writers prefer Parcelable when both apply;
 * readers accept either and require only that the stored value is non-null.
 */
package ua.wellarix.mobile.reader.ui.info

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.mobile.reader.ui.info.entity.BookEntity

data class InfoFragmentArgs(
    val bookContent: BookEntity,
) : NavArgs {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoFragmentArgs {
            // The class loader must be set because BookEntity is an app class that the Bundle has
            // to instantiate when it unparcels the value.
            bundle.setClassLoader(InfoFragmentArgs::class.java.classLoader)
            val __bookContent : BookEntity?
            if (bundle.containsKey("book_content")) {
                // The check is on the class, not the value, so for a given build it always takes
                // the same branch; the throwing branch is reached only if BookEntity implements
                // neither interface.
                if (Parcelable::class.java.isAssignableFrom(BookEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookEntity::class.java)) {
                    // The untyped get is deprecated, hence the suppression on the companion; the
                    // cast fails with ClassCastException if book_content holds some other type.
                    __bookContent = bundle.get("book_content") as BookEntity?
                } else {
                    throw UnsupportedOperationException(BookEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bookContent == null) {
                    throw IllegalArgumentException("Argument \"book_content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"book_content\" is missing and does not have an android:defaultValue"
                )
            }
            return InfoFragmentArgs(
                __bookContent
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoFragmentArgs {
            val __bookContent : BookEntity?
            if (savedStateHandle.contains("book_content")) {
                if (Parcelable::class.java.isAssignableFrom(BookEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookEntity::class.java)) {
                    __bookContent = savedStateHandle["book_content"]
                } else {
                    throw UnsupportedOperationException(BookEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bookContent == null) {
                    throw IllegalArgumentException("Argument \"book_content\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"book_content\" is missing and does not have an android:defaultValue"
                )
            }
            return InfoFragmentArgs(
                __bookContent
            )
        }
    }
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a BookEntity that is both is written with putParcelable
        // and read back through the same untyped get in fromBundle.
        if (Parcelable::class.java.isAssignableFrom(BookEntity::class.java)) {
            result.putParcelable("book_content", this.bookContent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookEntity::class.java)) {
            result.putSerializable("book_content", this.bookContent as Serializable?)
        } else {
            throw UnsupportedOperationException(BookEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BookEntity::class.java)) {
            // Stores the entity itself in the handle; the cast only widens the static type passed
            // to set.
            result.set("book_content", this.bookContent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookEntity::class.java)) {
            result.set("book_content", this.bookContent as Serializable?)
        } else {
            throw UnsupportedOperationException(BookEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
