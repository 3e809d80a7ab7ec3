/*
 * Converts NetworkMessage to and from JSON with Moshi, mapping the single key "message". fromJson
 * reads the object's keys one by one, keeps the value for "message", and skips every other key
 * with its value. toJson rejects a null message object but writes a null message field through the
 * nullable string adapter.
 */
package ua.wellarix.mobile.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): NetworkMessage {
    // Stays null if the key is missing, so the object is still built.
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only option. If the key appears twice, the last value wins.
        0 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMessage(
        message = message,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 21 prefix characters plus 14 for the name and 1 for the parenthesis give 36.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkMessage").append(')')
    }
}
