/*
 * Carries the single required link_url string argument for the web view destination and converts
 * it to and from a Bundle or a SavedStateHandle under the key "link_url". The fromBundle and
 * fromSavedStateHandle factories reverse toBundle and toSavedStateHandle. They throw
 * IllegalArgumentException when the key is absent or holds null, so a round trip returns the same
 * link.
 */
package ua.wellarix.mobile.web

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewNavigationArgs(
    val linkUrl: String
        ) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("link_url", this.linkUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["link_url"] = this.linkUrl
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewNavigationArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(WebViewNavigationArgs::class.java.getClassLoader())
            val __linkUrl : String?
            if (bundle.containsKey("link_url")) {
                __linkUrl = bundle.getString("link_url")
                if (__linkUrl == null) {
                    throw IllegalArgumentException("Argument \"link_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link_url\" is missing and does not have an android:defaultValue")
            }
            return WebViewNavigationArgs(__linkUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewNavigationArgs {
            val __linkUrl : String?
            if (savedStateHandle.contains("link_url")) {
                // The same two checks as fromBundle run here, so both sources reject input in the
                // same way.
                __linkUrl = savedStateHandle["link_url"]
                if (__linkUrl == null) {
                    throw IllegalArgumentException("Argument \"link_url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link_url\" is missing and does not have an android:defaultValue")
            }
            return WebViewNavigationArgs(__linkUrl)
        }
    }
}
