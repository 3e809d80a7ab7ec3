/*
 * Converts between a JSON object and NetworkBookLibrary for Moshi. fromJson matches each key
 * against the two known names and reads the value through one shared nullable String adapter.
 * toJson writes both keys in a fixed order.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkBookLibraryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkBookLibrary>() {
  /**
   * Index order here fixes the when branches in fromJson: 0 is libraryId and 1 is method.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("libraryId", "method")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "libraryId")

  public override fun fromJson(reader: JsonReader): NetworkBookLibrary {
    var libraryId: String? = null
    var method: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key missing from the JSON leaves its property null, and if a key repeats, the later
        // value wins.
        0 -> libraryId = nullableStringAdapter.fromJson(reader)
        1 -> method = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkBookLibrary(
        libraryId = libraryId,
        method = method,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkBookLibrary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("libraryId")
    nullableStringAdapter.toJson(writer, value_.libraryId)
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkBookLibrary").append(')') }
}
