/*
 * Carries the three string arguments the category pager needs and moves them in and out of a
 * Bundle or a SavedStateHandle under the same three keys. The to-methods write every field, and
 * the from-methods read them back and reject any key that is absent or holds null with an
 * IllegalArgumentException, so a constructed instance always has all three values. The keys
 * written here must match the ones read below, or a round trip fails with the missing-argument
 * error.
 */
package ua.wellarix.ui.main.category.pager

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The fragment passes categoryId and categoryName to its presenter, and categoryId and libraryType
 * to the pager adapter.
 */
data class CategoryPagerFragmentArgs(
  val categoryId: String,
  val categoryName: String,
  val libraryType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("category_id", this.categoryId)
    result.putString("category_name", this.categoryName)
    result.putString("library_type", this.libraryType)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle can read back what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("category_id", this.categoryId)
    result.set("category_name", this.categoryName)
    result.set("library_type", this.libraryType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CategoryPagerFragmentArgs {
      // Points the bundle's class loader at this class's loader before any value is read from it.
      bundle.setClassLoader(CategoryPagerFragmentArgs::class.java.classLoader)
      // Each argument is checked in two steps: containsKey tells a missing key apart from one
      // stored with null, which getString alone would both report as null. For example, a bundle
      // holding category_id mapped to null fails with the non-null message, while a bundle without
      // that key fails with the missing-argument message.
      val __categoryId : String?
      if (bundle.containsKey("category_id")) {
        __categoryId = bundle.getString("category_id")
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"category_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
      }
      val __categoryName : String?
      if (bundle.containsKey("category_name")) {
        __categoryName = bundle.getString("category_name")
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category_name\" is missing and does not have an android:defaultValue")
      }
      val __libraryType : String?
      if (bundle.containsKey("library_type")) {
        __libraryType = bundle.getString("library_type")
        if (__libraryType == null) {
          throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
      }
      return CategoryPagerFragmentArgs(__categoryId, __categoryName, __libraryType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryPagerFragmentArgs {
      // Same two-step check as fromBundle, reading from the handle instead; its non-null messages
      // differ only by lacking the final period.
      val __categoryId : String?
      if (savedStateHandle.contains("category_id")) {
        __categoryId = savedStateHandle["category_id"]
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"category_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
      }
      val __categoryName : String?
      if (savedStateHandle.contains("category_name")) {
        __categoryName = savedStateHandle["category_name"]
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category_name\" is missing and does not have an android:defaultValue")
      }
      val __libraryType : String?
      if (savedStateHandle.contains("library_type")) {
        __libraryType = savedStateHandle["library_type"]
        if (__libraryType == null) {
          throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
      }
      return CategoryPagerFragmentArgs(__categoryId, __categoryName, __libraryType)
    }
  }
}
