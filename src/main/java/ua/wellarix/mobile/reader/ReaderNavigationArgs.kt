/*
 * Carries the reader screen's four arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys book_id, library_id, book_path and is_preview. Each reader
 * mirrors its writer, so toBundle followed by fromBundle, or toSavedStateHandle followed by
 * fromSavedStateHandle, gives back an equal object. The three string keys are required and must be
 * non-null, while is_preview is optional and falls back to false. A key renamed in one method must
 * be renamed in all four, or reads throw IllegalArgumentException.
 */
package ua.wellarix.mobile.reader

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The default of false for isPreview matches the fallback both readers use when is_preview is
 * absent.
 */
data class ReaderNavigationArgs(
    val bookId: String,
    val libraryId: String,
    val bookPath: String,
    val isPreview: Boolean = false,
) : NavArgs {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReaderNavigationArgs {
            // The class loader is set before the first read so the Bundle can unmarshal values of
            // the app's own classes; here only strings and a boolean are read.
            bundle.setClassLoader(ReaderNavigationArgs::class.java.classLoader)
            // Each string key is checked with containsKey first, so a missing key and a key mapped
            // to null fail with different messages; both end in IllegalArgumentException.
            val __bookId : String?
            if (bundle.containsKey("book_id")) {
                __bookId = bundle.getString("book_id")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"book_id\" is missing and does not have an android:defaultValue"
                )
            }
            val __libraryId : String?
            if (bundle.containsKey("library_id")) {
                __libraryId = bundle.getString("library_id")
                if (__libraryId == null) {
                    throw IllegalArgumentException("Argument \"library_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"library_id\" is missing and does not have an android:defaultValue"
                )
            }
            val __bookPath : String?
            if (bundle.containsKey("book_path")) {
                __bookPath = bundle.getString("book_path")
                if (__bookPath == null) {
                    throw IllegalArgumentException("Argument \"book_path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"book_path\" is missing and does not have an android:defaultValue"
                )
            }
            val __IsPreview : Boolean
            if (bundle.containsKey("is_preview")) {
                // getBoolean yields false when the stored value is null or not a boolean, so here
                // such a value becomes false instead of an exception.
                __IsPreview = bundle.getBoolean("is_preview")
            } else {
                __IsPreview = false
            }
            return ReaderNavigationArgs(
                __bookId,
                __libraryId,
                __bookPath,
                __IsPreview
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReaderNavigationArgs {
            // Applies the same required and optional rules as fromBundle, reading each value
            // through the handle's generic get with its type taken from the local.
            val __bookId : String?
            if (savedStateHandle.contains("book_id")) {
                __bookId = savedStateHandle["book_id"]
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"book_id\" is missing and does not have an android:defaultValue"
                )
            }
            val __libraryId : String?
            if (savedStateHandle.contains("library_id")) {
                __libraryId = savedStateHandle["library_id"]
                if (__libraryId == null) {
                    throw IllegalArgumentException("Argument \"library_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"library_id\" is missing and does not have an android:defaultValue"
                )
            }
            val __bookPath : String?
            if (savedStateHandle.contains("book_path")) {
                __bookPath = savedStateHandle["book_path"]
                if (__bookPath == null) {
                    throw IllegalArgumentException("Argument \"book_path\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"book_path\" is missing and does not have an android:defaultValue"
                )
            }
            val __IsPreview : Boolean?
            if (savedStateHandle.contains("is_preview")) {
                __IsPreview = savedStateHandle["is_preview"]
                // A Boolean read from the handle can be null, unlike getBoolean, so a present but
                // null is_preview is rejected here rather than turned into false.
                if (__IsPreview == null) {
                    throw IllegalArgumentException("Argument \"is_preview\" of type boolean does not support null values")
                }
            } else {
                __IsPreview = false
            }
            return ReaderNavigationArgs(
                __bookId,
                __libraryId,
                __bookPath,
                __IsPreview
            )
        }
    }
    /**
     * Writes isPreview even when it is false, so every key the readers look for is present; e.g.
     * isPreview=false round-trips as an explicit false, not via the default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("book_id", this.bookId)
        result.putString("library_id", this.libraryId)
        result.putString("book_path", this.bookPath)
        result.putBoolean("is_preview", this.isPreview)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("book_id", this.bookId)
        result.set("library_id", this.libraryId)
        result.set("book_path", this.bookPath)
        result.set("is_preview", this.isPreview)
        return result
    }
}
