/*
 * Converts NetworkError to and from JSON with Moshi, mapping the keys "error" and
 * "error_description" to the two properties. fromJson accepts the keys in any order, identifies
 * each one by its index in options, and skips keys it does not know. toJson always writes both
 * keys and passes null values on to the nullable string adapter.
 */
package ua.wellarix.mobile.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkError>() {
  /**
   * The order here fixes the indexes used in fromJson: 0 is error and 1 is error_description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error",
      "error_description")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "error")

  public override fun fromJson(reader: JsonReader): NetworkError {
    // Both start as null, so a missing key produces a null property instead of failing.
    var error: String? = null
    var errorDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options. If a key appears twice, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> error = nullableStringAdapter.fromJson(reader)
        1 -> errorDescription = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkError(
        error = error,
        errorDescription = errorDescription,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkError?) {
    if (value_ == null) {
      // Only non-null values can be written; wrap the adapter with nullSafe to allow null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("error_description")
    nullableStringAdapter.toJson(writer, value_.errorDescription)
    writer.endObject()
  }

  /**
   * The capacity fits the result exactly: 21 characters for the prefix, 12 for the name and 1 for
   * the closing parenthesis make 34.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NetworkError").append(')')
    }
}
