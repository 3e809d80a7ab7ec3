/*
 * Fixed rows of the profile settings list, each pairing an explicit position from 0 to 6 with its
 * title string resource.
 */
package ua.wellarix.ui.main.profile.entity

import androidx.annotation.StringRes
import ua.wellarix.R

enum class ProfileSettingsItem(val position: Int, @StringRes val title: Int) {
    SUBSCRIPTION(0, R.string.subscription_settings),
    NOTIFICATIONS(1, R.string.notifications),
    RATE_US(2, R.string.rate_us),
    PROMO_CODE(3, R.string.promo_code),
    FAQ(4, R.string.questions),
    SUPPORT(5, R.string.support),
    SIGN_OUT(6, R.string.sign_out);
}
