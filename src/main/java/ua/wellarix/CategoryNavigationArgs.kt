/*
 * Carries the four arguments of a category screen and converts them to and from a Bundle and a
 * SavedStateHandle. toBundle and toSavedStateHandle write each property under a fixed key.
 * fromBundle and fromSavedStateHandle read the same keys back, so a renamed key must change in all
 * four places. The readers check the keys in a fixed order and throw on the first one that is
 * missing or null, so a returned instance always has all four values set.
 */
package ua.wellarix

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.mobile.domain.enums.LibraryPagerType

/**
 * Every property is non-null, which is why the readers reject both absent keys and keys holding
 * null.
 */
data class CategoryNavigationArgs(
    val libraryPagerType: LibraryPagerType,
    val libraryType: String,
    val categoryId: String,
    val categoryName: String,
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call. The pager type is stored as Parcelable or as
     * Serializable, depending on what LibraryPagerType implements, and the three strings go in as
     * plain strings.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check depends only on the class, not on the value, so every call takes the same
        // branch. An enum class would fail this check and pass the Serializable one, since Java
        // enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.putSerializable("library_pager_type", this.libraryPagerType as Serializable)
        } else {
            // Reached only when LibraryPagerType is neither Parcelable nor Serializable; in that
            // case no instance can be written at all.
            throw UnsupportedOperationException(
                LibraryPagerType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The strings need no type check because their type is fixed and non-null.
        result.putString("library_type", this.libraryType)
        result.putString("category_id", this.categoryId)
        result.putString("category_name", this.categoryName)
        return result
    }

    /**
     * Uses the same key layout as toBundle, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.set("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.set("library_pager_type", this.libraryPagerType as Serializable)
        } else {
            throw UnsupportedOperationException(
                LibraryPagerType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("library_type", this.libraryType)
        result.set("category_id", this.categoryId)
        result.set("category_name", this.categoryName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryNavigationArgs {
            // Sets the class loader before any value is read, so the app's own Parcelable or
            // Serializable classes can be resolved when the stored pager type is unpacked.
            bundle.classLoader = CategoryNavigationArgs::class.java.classLoader
            // A missing key and a key holding null fail with different messages: containsKey
            // catches the first case, and the elvis after each get catches the second.
            if (!bundle.containsKey("library_pager_type")) {
                throw IllegalArgumentException("Required argument \"library_pager_type\" is missing and does not have an android:defaultValue")
            } else {
                val libraryPagerType: LibraryPagerType
                if (!Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) && !Serializable::class.java.isAssignableFrom(
                        LibraryPagerType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        LibraryPagerType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A stored value of another type fails the cast with ClassCastException rather
                    // than IllegalArgumentException.
                    libraryPagerType = bundle.get("library_pager_type") as LibraryPagerType?
                        ?: throw IllegalArgumentException("Argument \"library_pager_type\" is marked as non-null but was passed a null value.")
                    val libraryType: String
                    // Keys are checked one after another, so a Bundle holding only category_id
                    // fails on library_pager_type first and never reports the later missing keys.
                    if (!bundle.containsKey("library_type")) {
                        throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
                    } else {
                        libraryType = bundle.getString("library_type")
                            ?: throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value.")
                        val categoryId: String
                        if (!bundle.containsKey("category_id")) {
                            throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
                        } else {
                            categoryId = bundle.getString("category_id")
                                ?: throw IllegalArgumentException("Argument \"category_id\" is marked as non-null but was passed a null value.")
                            val categoryName: String
                            if (!bundle.containsKey("category_name")) {
                                throw IllegalArgumentException("Required argument \"category_name\" is missing and does not have an android:defaultValue")
                            } else {
                                categoryName = bundle.getString("category_name")
                                    ?: throw IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.")
                                // Reached only after all four keys have been found with non-null
                                // values.
                                return CategoryNavigationArgs(
                                    libraryPagerType,
                                    libraryType,
                                    categoryId,
                                    categoryName
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Mirrors fromBundle, with the same key order and both kinds of error, but reads from a
         * SavedStateHandle with no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryNavigationArgs {
            val libraryPagerType: LibraryPagerType
            if (!savedStateHandle.contains("library_pager_type")) {
                throw IllegalArgumentException("Required argument \"library_pager_type\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) && !Serializable::class.java.isAssignableFrom(
                        LibraryPagerType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        LibraryPagerType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    libraryPagerType = savedStateHandle.get<LibraryPagerType>("library_pager_type")
                        ?: throw IllegalArgumentException("Argument \"library_pager_type\" is marked as non-null but was passed a null value")
                    val libraryType: String
                    if (!savedStateHandle.contains("library_type")) {
                        throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
                    } else {
                        // The value is read untyped and then cast. A non-String stored under
                        // library_type throws ClassCastException, while null still reaches the
                        // elvis and its IllegalArgumentException.
                        libraryType = savedStateHandle.get<Any?>("library_type") as String?
                            ?: throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value")
                        val categoryId: String
                        if (!savedStateHandle.contains("category_id")) {
                            throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
                        } else {
                            categoryId = savedStateHandle.get<Any?>("category_id") as String?
                                ?: throw IllegalArgumentException("Argument \"category_id\" is marked as non-null but was passed a null value")
                            val categoryName: String
                            if (!savedStateHandle.contains("category_name")) {
                                throw IllegalArgumentException("Required argument \"category_name\" is missing and does not have an android:defaultValue")
                            } else {
                                categoryName = savedStateHandle.get<Any?>("category_name") as String?
                                    ?: throw IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value")
                                return CategoryNavigationArgs(
                                    libraryPagerType,
                                    libraryType,
                                    categoryId,
                                    categoryName
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
