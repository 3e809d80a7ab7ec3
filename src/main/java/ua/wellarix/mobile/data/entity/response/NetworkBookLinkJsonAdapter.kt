/*
 * Reads and writes NetworkBookLink JSON objects for Moshi, using one nullable String adapter for
 * all four properties. fromJson maps each recognized key to a local variable by its index in
 * options, then builds the data class once the object closes. toJson emits the four keys in
 * declaration order.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkBookLinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkBookLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("format", "linkUrl",
      "linkFile", "linkType")

  /**
   * One adapter serves every property, and the name given is only the first one's.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "format")

  public override fun fromJson(reader: JsonReader): NetworkBookLink {
    var format: String? = null
    var linkUrl: String? = null
    var linkFile: String? = null
    var linkType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> format = nullableStringAdapter.fromJson(reader)
        1 -> linkUrl = nullableStringAdapter.fromJson(reader)
        2 -> linkFile = nullableStringAdapter.fromJson(reader)
        3 -> linkType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkBookLink(
        format = format,
        linkUrl = linkUrl,
        linkFile = linkFile,
        linkType = linkType,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkBookLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)
    writer.name("linkUrl")
    nullableStringAdapter.toJson(writer, value_.linkUrl)
    writer.name("linkFile")
    nullableStringAdapter.toJson(writer, value_.linkFile)
    writer.name("linkType")
    nullableStringAdapter.toJson(writer, value_.linkType)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact label length: 21 characters of prefix, 15 of the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkBookLink").append(')') }
}
