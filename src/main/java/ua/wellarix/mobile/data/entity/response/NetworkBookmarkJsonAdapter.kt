/*
 * Converts NetworkBookmark to and from JSON with Moshi's streaming API. One Long delegate serves
 * the three position fields and one String delegate serves the title. Reading fills nullable
 * locals by option index and skips unknown keys. Writing emits the four keys in declaration order.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkBookmarkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkBookmark>() {
  /**
   * Positions 0 to 3 in this list are the branch numbers used in fromJson below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paragraph", "element",
      "character", "title")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "paragraph")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): NetworkBookmark {
    // Missing keys leave these locals null, so an empty object gives a bookmark with all fields
    // null.
    var paragraph: Long? = null
    var element: Long? = null
    var character: Long? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unlisted key returns -1; an extra id key, for example, is skipped and the four fields
      // stay untouched.
      when (reader.selectName(options)) {
        0 -> paragraph = nullableLongAdapter.fromJson(reader)
        1 -> element = nullableLongAdapter.fromJson(reader)
        2 -> character = nullableLongAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkBookmark(
        paragraph = paragraph,
        element = element,
        character = character,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkBookmark?) {
    // Throws on null, so callers writing an optional bookmark need nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paragraph")
    nullableLongAdapter.toJson(writer, value.paragraph)
    writer.name("element")
    nullableLongAdapter.toJson(writer, value.element)
    writer.name("character")
    nullableLongAdapter.toJson(writer, value.character)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NetworkBookmark)"
}
