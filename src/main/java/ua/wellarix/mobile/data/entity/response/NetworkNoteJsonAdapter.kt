/*
 * Converts NetworkNote to and from a JSON object, mapping the key noteUUID to the property noteId
 * and every other key to the property of the same name. Reading walks the object once, matches
 * each key against a fixed options table and stores the value in a local that stays null if the
 * key never appears. Writing emits all eleven keys in a fixed order. Three adapters from the Moshi
 * instance, for nullable String, Long and Boolean, are picked per property.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkNoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkNote>() {
    /**
     * Indices 0 to 10 here drive the when branches in fromJson, so adding or reordering a key
     * needs the matching branch and local. The first entry is noteUUID, not noteId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("noteUUID", "startParagraph",
			"startElement", "startCharacter", "endParagraph", "endElement", "endCharacter", "addTime",
			"text", "helpfulCount", "helpful")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "noteId")

    /**
     * The boxed Long type lets a JSON null through as null, while a number that is not a whole
     * value, such as 1.5, makes the read fail instead of rounding.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
			emptySet(), "startParagraph")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
			emptySet(), "helpful")

    override fun fromJson(reader: JsonReader): NetworkNote {
      var noteId: String? = null
      var startParagraph: Long? = null
      var startElement: Long? = null
      var startCharacter: Long? = null
      var endParagraph: Long? = null
      var endElement: Long? = null
      var endCharacter: Long? = null
      var addTime: Long? = null
      var text: String? = null
      var helpfulCount: Long? = null
      var helpful: Boolean? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // Example: {"noteUUID":"n1","helpfulCount":3,"x":[1]} sets noteId to n1 through index 0
        // and helpfulCount to 3 through index 9. The key x yields -1, so its whole array is
        // skipped.
        when (reader.selectName(options)) {
          0 -> noteId = nullableStringAdapter.fromJson(reader)
          1 -> startParagraph = nullableLongAdapter.fromJson(reader)
          2 -> startElement = nullableLongAdapter.fromJson(reader)
          3 -> startCharacter = nullableLongAdapter.fromJson(reader)
          4 -> endParagraph = nullableLongAdapter.fromJson(reader)
          5 -> endElement = nullableLongAdapter.fromJson(reader)
          6 -> endCharacter = nullableLongAdapter.fromJson(reader)
          7 -> addTime = nullableLongAdapter.fromJson(reader)
          8 -> text = nullableStringAdapter.fromJson(reader)
          9 -> helpfulCount = nullableLongAdapter.fromJson(reader)
          10 -> helpful = nullableBooleanAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return NetworkNote(
          noteId = noteId,
          startParagraph = startParagraph,
          startElement = startElement,
          startCharacter = startCharacter,
          endParagraph = endParagraph,
          endElement = endElement,
          endCharacter = endCharacter,
          addTime = addTime,
          text = text,
          helpfulCount = helpfulCount,
          helpful = helpful
      )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkNote?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // The key written is noteUUID, matching what fromJson reads, so a note written and then read
      // back keeps the same values.
      writer.name("noteUUID")
      nullableStringAdapter.toJson(writer, value_.noteId)
      writer.name("startParagraph")
      nullableLongAdapter.toJson(writer, value_.startParagraph)
      writer.name("startElement")
      nullableLongAdapter.toJson(writer, value_.startElement)
      writer.name("startCharacter")
      nullableLongAdapter.toJson(writer, value_.startCharacter)
      writer.name("endParagraph")
      nullableLongAdapter.toJson(writer, value_.endParagraph)
      writer.name("endElement")
      nullableLongAdapter.toJson(writer, value_.endElement)
      writer.name("endCharacter")
      nullableLongAdapter.toJson(writer, value_.endCharacter)
      writer.name("addTime")
      nullableLongAdapter.toJson(writer, value_.addTime)
      writer.name("text")
      nullableStringAdapter.toJson(writer, value_.text)
      writer.name("helpfulCount")
      nullableLongAdapter.toJson(writer, value_.helpfulCount)
      writer.name("helpful")
      nullableBooleanAdapter.toJson(writer, value_.helpful)
      writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkNote)"
    }
