/*
 * Picks the first Order.Lang whose name occurs in the locale's language tag, otherwise uk.
 */
package ua.wellarix.mobile.purchase.util

import com.ixrolia.android.Order
import java.util.Locale

fun Locale.toOrderLocale() =
    Order.Lang.values().find {
        this.toLanguageTag().contains(it.toString())
    } ?: Order.Lang.uk
