/*
 * Holds the one required navigation argument, the link URL. It converts the URL to and from a
 * Bundle or a SavedStateHandle under the key "link_url". Both readers need the key to be present
 * and non-null, and otherwise throw IllegalArgumentException. This makes toBundle followed by
 * fromBundle return an equal instance.
 */
package ua.wellarix.mobile.web

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebFragmentArgs(
    val linkUrl: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("link_url", this.linkUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("link_url", this.linkUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            bundle.setClassLoader(WebFragmentArgs::class.java.classLoader)
            val __linkUrl : String?
            if (bundle.containsKey("link_url")) {
                __linkUrl = bundle.getString("link_url")
                // A present key can still hold null, as after putString("link_url", null). That
                // case gets its own message, separate from a missing key.
                if (__linkUrl == null) {
                    throw IllegalArgumentException("Argument \"link_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link_url\" is missing and does not have an android:defaultValue")
            }
            return WebFragmentArgs(__linkUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebFragmentArgs {
            // The same two checks as fromBundle, applied to the saved-state map: a missing key
            // throws and a stored null throws.
            val __linkUrl : String?
            if (savedStateHandle.contains("link_url")) {
                __linkUrl = savedStateHandle["link_url"]
                if (__linkUrl == null) {
                    throw IllegalArgumentException("Argument \"link_url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link_url\" is missing and does not have an android:defaultValue")
            }
            return WebFragmentArgs(__linkUrl)
        }
    }
}
