/*
 * Converts NetworkToken to and from JSON. It matches each key against a fixed name table and hands
 * the value to a nullable adapter for that type, taken from the Moshi instance. Reading fills
 * local variables that start as null, so absent keys stay null. Writing always emits all eight
 * keys in table order.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkToken>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for accessToken
   * up to 7 for guest, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
      "scope", "tokenType", "expiresIn", "phoneNumber", "userId", "guest")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  /**
   * javaObjectType requests the boxed Long, so a JSON null is read as null rather than rejected as
   * it would be for a primitive long.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expiresIn")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "guest")

  override fun fromJson(reader: JsonReader): NetworkToken {
    var accessToken: String? = null
    var refreshToken: String? = null
    var scope: String? = null
    var tokenType: String? = null
    var expiresIn: Long? = null
    var phoneNumber: String? = null
    var userId: String? = null
    var guest: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> accessToken = nullableStringAdapter.fromJson(reader)
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        2 -> scope = nullableStringAdapter.fromJson(reader)
        3 -> tokenType = nullableStringAdapter.fromJson(reader)
        4 -> expiresIn = nullableLongAdapter.fromJson(reader)
        5 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        6 -> userId = nullableStringAdapter.fromJson(reader)
        7 -> guest = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkToken(
        accessToken = accessToken,
        refreshToken = refreshToken,
        scope = scope,
        tokenType = tokenType,
        expiresIn = expiresIn,
        phoneNumber = phoneNumber,
        userId = userId,
        guest = guest,
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkToken?) {
    // A null NetworkToken is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its property is null; whether that null appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value.accessToken)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value.refreshToken)
    writer.name("scope")
    nullableStringAdapter.toJson(writer, value.scope)
    writer.name("tokenType")
    nullableStringAdapter.toJson(writer, value.tokenType)
    writer.name("expiresIn")
    nullableLongAdapter.toJson(writer, value.expiresIn)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("guest")
    nullableBooleanAdapter.toJson(writer, value.guest)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkToken)"
}
