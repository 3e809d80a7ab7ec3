/*
 * Builds the navigation actions that leave the profile screen, each a NavDirections pairing an
 * action id with a Bundle of arguments. Actions without arguments use ActionOnlyNavDirections,
 * while those with arguments are data classes whose arguments getter builds a new Bundle on every
 * read. The companion factories are what the fragment calls, and toPlayer reuses an action from
 * ProfileNavigationDirections instead of defining its own.
 */
package ua.wellarix.ui.main.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.ProfileNavigationDirections
import ua.wellarix.R
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.profile.entity.UserEntity

class ProfileFragmentDirections private constructor() {
    data class ProfileToPromoCode(val shouldNavigateFurther: Boolean = false) :
        NavDirections {
        override val actionId: Int = R.id.profileToPromoCode

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
                return result
            }
    }

    data class ProfileToEditProfile(val profile: UserEntity) : NavDirections {
        override val actionId: Int = R.id.profileToEditProfile

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at UserEntity's class, not at the instance, so every call takes
                // the same branch: Parcelable is tried first, then Serializable, and a type that
                // is neither throws when the arguments are read.
                if (Parcelable::class.java.isAssignableFrom(UserEntity::class.java)) {
                    result.putParcelable("profile", this.profile as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserEntity::class.java)) {
                    result.putSerializable("profile", this.profile as Serializable)
                } else {
                    throw UnsupportedOperationException("${UserEntity::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    data class ProfileToWebView(val linkUrl: String) : NavDirections {
        override val actionId: Int = R.id.profileToWebView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination must read the link from this exact key.
                result.putString("link_url", this.linkUrl)
                return result
            }
    }

    companion object {
        /**
         * When called with no argument, the promo code screen receives false.
         */
        fun profileToPromoCode(shouldNavigateFurther: Boolean = false): NavDirections =
            ProfileToPromoCode(shouldNavigateFurther)

        fun profileToEditProfile(profile: UserEntity): NavDirections =
            ProfileToEditProfile(profile)

        fun profileToNotificationLister(): NavDirections = ActionOnlyNavDirections(R.id.profileToNotificationLister)

        fun profileToSubscriptionLister(): NavDirections = ActionOnlyNavDirections(R.id.profileToSubscriptionLister)

        fun profileToSupport(): NavDirections = ActionOnlyNavDirections(R.id.profileToSupport)

        fun profileToWebView(linkUrl: String): NavDirections = ProfileToWebView(linkUrl)

        /**
         * Delegates to ProfileNavigationDirections, so the action id and arguments come from
         * there.
         */
        fun toPlayer(book: AudioBookEntity): NavDirections = ProfileNavigationDirections.toPlayer(book)
    }
}
