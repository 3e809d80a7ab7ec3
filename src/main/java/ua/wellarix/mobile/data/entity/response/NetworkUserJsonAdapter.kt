/*
 * Converts NetworkUser to and from a JSON object, using one nullable String adapter for all three
 * fields. Unknown keys are skipped on read, and all three keys are always written.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkUser>() {
  /**
   * The order sets the selectName indexes that the when branches rely on: 0 is locale, 1 is name
   * and 2 is userUUID, which maps to userId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locale", "name", "userUUID")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "locale")

  override fun fromJson(reader: JsonReader): NetworkUser {
    var locale: String? = null
    var name: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> locale = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        // For {"userUUID":"a1","extra":5}, this branch sets userId to a1, the extra key is
        // skipped, and locale and name stay null.
        2 -> userId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkUser(
        locale = locale,
        name = name,
        userId = userId,
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkUser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value.locale)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    // Written under userUUID, matching the key fromJson reads.
    writer.name("userUUID")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkUser)"
}
