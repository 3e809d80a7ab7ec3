/*
 * Describes the navigation action from the player screen to the review update screen, carrying the
 * product id and title as strings under "product_id" and "product_title". The outer class cannot
 * be constructed, so the action is built through playerToReviewUpdate.
 */
package ua.wellarix.mobile.player.ui.player

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.wellarix.mobile.player.R

class PlayerFragmentDirections private constructor() {
  data class PlayerToReviewUpdate(
    val productId: String,
    val productTitle: String
  ) : NavDirections {
    override val actionId: Int = R.id.playerToReviewUpdate

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("product_id", this.productId)
        result.putString("product_title", this.productTitle)
        return result
      }
  }

  companion object {
    fun playerToReviewUpdate(productId: String, productTitle: String): NavDirections =
        PlayerToReviewUpdate(productId, productTitle)
  }
}
