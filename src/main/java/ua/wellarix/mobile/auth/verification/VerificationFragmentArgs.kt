/*
 * Converts the verification destination's arguments between this class and the two carriers
 * Navigation uses, a Bundle and a SavedStateHandle, in both directions. The two writers put all
 * three keys. The two readers take them back and throw IllegalArgumentException when a required
 * key is absent or holds null, so a round trip gives back an equal instance.
 */
package ua.wellarix.mobile.auth.verification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the verification destination. "shouldNavigateFurther" and "phoneNumber"
 * are required; "name" may be absent or null and then reads as null. The keys are the camelCase
 * names the sign-in and sign-up directions write.
 */
data class VerificationFragmentArgs(
    public val shouldNavigateFurther: Boolean,
    public val phoneNumber: String,
    public val name: String? = null
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    public fun toBundle(): Bundle {
        val __result = Bundle()
        // Stored as a primitive, so the Bundle holds no null for this key.
        __result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
        __result.putString("phoneNumber", this.phoneNumber)
        // A null name is still written, so the key is always present.
        __result.putString("name", this.name)
        return __result
    }

    @Suppress("CanBeVal", "LocalVariableName")
    public fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["shouldNavigateFurther"] = this.shouldNavigateFurther
        __result["phoneNumber"] = this.phoneNumber
        // A null name is stored under its key, so contains("name") is true afterwards and the read
        // gives null.
        __result["name"] = this.name
        return __result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
            // Sets the class loader before any read so the bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(VerificationFragmentArgs::class.java.classLoader)
            val __shouldNavigateFurther : Boolean
            // Bundle.getBoolean returns false for an absent key. This containsKey check is what
            // makes the argument required instead of silently false.
            if (bundle.containsKey("shouldNavigateFurther")) {
                __shouldNavigateFurther = bundle.getBoolean("shouldNavigateFurther")
            } else {
                throw IllegalArgumentException("Required argument \"shouldNavigateFurther\" is missing and does not have an android:defaultValue")
            }
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                // Reached when the key is present but its value is null, which the non-null
                // property cannot hold.
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __name : String?
            if (bundle.containsKey("name")) {
                // A present key holding null and an absent key both give a null name.
                __name = bundle.getString("name")
            } else {
                __name = null
            }
            return VerificationFragmentArgs(__shouldNavigateFurther, __phoneNumber, __name)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerificationFragmentArgs {
            // Nullable because SavedStateHandle stores boxed values. Unlike the Bundle path, a
            // stored null here is seen and rejected.
            val __shouldNavigateFurther : Boolean?
            if (savedStateHandle.contains("shouldNavigateFurther")) {
                __shouldNavigateFurther = savedStateHandle["shouldNavigateFurther"]
                if (__shouldNavigateFurther == null) {
                    throw IllegalArgumentException("Argument \"shouldNavigateFurther\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shouldNavigateFurther\" is missing and does not have an android:defaultValue")
            }
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
                __phoneNumber = savedStateHandle["phoneNumber"]
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __name : String?
            if (savedStateHandle.contains("name")) {
                __name = savedStateHandle["name"]
            } else {
                __name = null
            }
            return VerificationFragmentArgs(__shouldNavigateFurther, __phoneNumber, __name)
        }
    }
}
