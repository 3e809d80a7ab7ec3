/*
 * Builds the NavDirections objects used to move from the notification list to other screens.
 * Actions without arguments come from the companion as ActionOnlyNavDirections, while actions with
 * arguments get a data class whose getter packs its fields into a Bundle under fixed string keys.
 */
package ua.wellarix.mobile.notification

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means the companion factories and nested classes are the only way in.
 */
class NotificationListerNavigationDirections private constructor() {
  data class ToDetailed(
    val bookId: String
  ) : NavDirections {
    override val actionId: Int = R.id.toDetailed

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so a caller can change the result
        // without affecting this object or later reads.
        val result = Bundle()
        result.putString("book_id", this.bookId)
        return result
      }
  }

  data class ToLibrary(
    val libraryType: String
  ) : NavDirections {
    override val actionId: Int = R.id.toLibrary

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("library_type", this.libraryType)
        return result
      }
  }

  data class ToReview(
    val productId: String,
    val productTitle: String
  ) : NavDirections {
    override val actionId: Int = R.id.toReview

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
     * Carries only the action id, so its arguments Bundle is empty.
     */
    fun toPopular(): NavDirections = ActionOnlyNavDirections(R.id.toPopular)

    fun toPromo(): NavDirections = ActionOnlyNavDirections(R.id.toPromo)

    fun toLibrary(libraryType: String): NavDirections = ToLibrary(libraryType)

    fun toUserBooksPager(): NavDirections = ActionOnlyNavDirections(R.id.toUserBooksPager)

    fun toSubscriptionLister(): NavDirections = ActionOnlyNavDirections(R.id.toSubscriptionLister)

    fun toDetailed(bookId: String): NavDirections = ToDetailed(bookId)

    fun toReview(productId: String, productTitle: String): NavDirections = ToReview(productId,
        productTitle)
  }
}
