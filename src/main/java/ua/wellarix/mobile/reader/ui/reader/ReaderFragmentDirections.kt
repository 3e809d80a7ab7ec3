/*
 * Bundles the arguments for each navigation action that leaves the reader screen, and pairs them
 * with that action's resource id. Callers get a NavDirections from a companion factory, and a
 * navigation controller reads its actionId and arguments. Each data class holds its values as
 * given until arguments is read.
 */
package ua.wellarix.mobile.reader.ui.reader

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.ui.info.entity.BookEntity

/**
 * The private constructor prevents instances, so only the nested classes and companion factories
 * are used.
 */
class ReaderFragmentDirections private constructor() {
  data class ReaderToSettings(
    val fontSizeMinValue: Int,
    val brightnessCurrentValue: Int,
    val fontSizeMaxValue: Int
  ) : NavDirections {
    override val actionId: Int = R.id.readerToSettings

    /**
     * Builds a new Bundle on every read. The key strings must match the target destination's
     * argument names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("font_size_min_value", this.fontSizeMinValue)
        result.putInt("brightness_current_value", this.brightnessCurrentValue)
        result.putInt("font_size_max_value", this.fontSizeMaxValue)
        return result
      }
  }

  data class ReaderToInfo(
    val bookContent: BookEntity
  ) : NavDirections {
    override val actionId: Int = R.id.readerToInfo

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared type BookEntity, not the instance, so the same branch runs
        // every time. Parcelable is chosen if both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(BookEntity::class.java)) {
          result.putParcelable("book_content", this.bookContent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookEntity::class.java)) {
          result.putSerializable("book_content", this.bookContent as Serializable)
        } else {
          // This is thrown only when arguments is read, not when ReaderToInfo is constructed.
          throw UnsupportedOperationException(BookEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ReaderToReviewUpdate(
    val productId: String,
    val productTitle: String
  ) : NavDirections {
    override val actionId: Int = R.id.readerToReviewUpdate

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("product_id", this.productId)
        result.putString("product_title", this.productTitle)
        return result
      }
  }

  companion object {
    /**
     * The factories return the NavDirections interface, so callers never depend on the concrete
     * data classes.
     */
    fun readerToSettings(
      fontSizeMinValue: Int,
      brightnessCurrentValue: Int,
      fontSizeMaxValue: Int
    ): NavDirections = ReaderToSettings(fontSizeMinValue, brightnessCurrentValue, fontSizeMaxValue)

    fun readerToInfo(bookContent: BookEntity): NavDirections = ReaderToInfo(bookContent)

    fun readerToReviewUpdate(productId: String, productTitle: String): NavDirections =
        ReaderToReviewUpdate(productId, productTitle)
  }
}
