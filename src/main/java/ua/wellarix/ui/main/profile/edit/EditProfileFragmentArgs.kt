/*
 * Holds the single required UserEntity argument of the edit-profile screen and converts it to and
 * from a Bundle or SavedStateHandle under the key "profile". Every conversion checks at runtime
 * whether UserEntity is Parcelable or Serializable, and throws UnsupportedOperationException when
 * it is neither. Reading fails with IllegalArgumentException when the key is absent or holds null,
 * so a built instance always has a non-null profile.
 */
package ua.wellarix.ui.main.profile.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.ui.main.profile.entity.UserEntity

data class EditProfileFragmentArgs(
  val profile: UserEntity
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(UserEntity::class.java)) {
      result.putParcelable("profile", this.profile)
    } else if (Serializable::class.java.isAssignableFrom(UserEntity::class.java)) {
      result.putSerializable("profile", this.profile as Serializable)
    } else {
      throw UnsupportedOperationException(UserEntity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UserEntity::class.java)) {
      // SavedStateHandle.set takes any value, so the two branches differ only in the Serializable
      // cast; they still enforce the same type rule as toBundle.
      result.set("profile", this.profile)
    } else if (Serializable::class.java.isAssignableFrom(UserEntity::class.java)) {
      result.set("profile", this.profile as Serializable)
    } else {
      throw UnsupportedOperationException(UserEntity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's UserEntity class when the
      // bundle was restored from a parcel.
      bundle.setClassLoader(EditProfileFragmentArgs::class.java.classLoader)
      val __profile : UserEntity?
      if (bundle.containsKey("profile")) {
        if (Parcelable::class.java.isAssignableFrom(UserEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(UserEntity::class.java)) {
          // The cast targets a nullable type, so a stored null passes here and is reported by the
          // explicit check below.
          __profile = bundle.get("profile") as UserEntity?
        } else {
          throw UnsupportedOperationException(UserEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__profile == null) {
          throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a null value raise separate messages, since the argument has no
        // default to fall back on.
        throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
      }
      return EditProfileFragmentArgs(__profile)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditProfileFragmentArgs {
      val __profile : UserEntity?
      if (savedStateHandle.contains("profile")) {
        if (Parcelable::class.java.isAssignableFrom(UserEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(UserEntity::class.java)) {
          __profile = savedStateHandle["profile"]
        } else {
          throw UnsupportedOperationException(UserEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__profile == null) {
          throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
      }
      return EditProfileFragmentArgs(__profile)
    }
  }
}
