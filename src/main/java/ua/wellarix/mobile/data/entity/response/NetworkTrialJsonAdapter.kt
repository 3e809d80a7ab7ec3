/*
 * Reads and writes NetworkTrial as a JSON object with one key, passing the value to a Boolean
 * adapter from Moshi. Any other key is skipped on read.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkTrialJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkTrial>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trial")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.java, emptySet(), "trial")

  override fun fromJson(reader: JsonReader): NetworkTrial {
    var trial: Boolean? = null
    // beginObject throws if the payload is not a JSON object, for example a bare true.
    reader.beginObject()
    while (reader.hasNext()) {
      // An empty object {} yields NetworkTrial(trial = null), because the local starts as null and
      // no branch assigns it.
      when (reader.selectName(options)) {
        0 -> trial = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkTrial(
        trial = trial,
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkTrial?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trial")
    nullableBooleanAdapter.toJson(writer, value.trial)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkTrial)"
}
