/*
 * Maps NetworkBookProgress to and from a JSON object of five numeric fields, all read and written
 * through one boxed Long adapter from Moshi. fromJson fills a local for each recognized key, skips
 * unknown keys with their values, and builds the result after endObject. toJson requires a
 * non-null value and writes the fields in a fixed order.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkBookProgressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkBookProgress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paragraph", "element",
      "character", "audio", "visibleProgress")

  /**
   * javaObjectType asks for the boxed java.lang.Long, which can hold null. Moshi's Long adapter
   * reads with nextLong, so a fractional value such as 1.5 fails with JsonDataException instead of
   * being truncated.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "paragraph")

  public override fun fromJson(reader: JsonReader): NetworkBookProgress {
    var paragraph: Long? = null
    var element: Long? = null
    var character: Long? = null
    var audio: Long? = null
    var visibleProgress: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paragraph = nullableLongAdapter.fromJson(reader)
        1 -> element = nullableLongAdapter.fromJson(reader)
        2 -> character = nullableLongAdapter.fromJson(reader)
        3 -> audio = nullableLongAdapter.fromJson(reader)
        4 -> visibleProgress = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkBookProgress(
        paragraph = paragraph,
        element = element,
        character = character,
        audio = audio,
        visibleProgress = visibleProgress,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkBookProgress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paragraph")
    // A null field is written as a JSON null, which the writer drops along with its name unless
    // serializeNulls is on.
    nullableLongAdapter.toJson(writer, value_.paragraph)
    writer.name("element")
    nullableLongAdapter.toJson(writer, value_.element)
    writer.name("character")
    nullableLongAdapter.toJson(writer, value_.character)
    writer.name("audio")
    nullableLongAdapter.toJson(writer, value_.audio)
    writer.name("visibleProgress")
    nullableLongAdapter.toJson(writer, value_.visibleProgress)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NetworkBookProgress").append(')') }
}
