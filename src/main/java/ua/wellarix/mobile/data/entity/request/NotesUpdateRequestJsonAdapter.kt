/*
 * Converts NotesUpdateRequest objects to and from a JSON object with the keys productId and notes,
 * passing each value to an adapter obtained from the given Moshi instance. Reading collects both
 * values into locals in whatever key order the input uses, then checks that both were seen before
 * building the request. Writing emits both keys in a fixed order, and neither property may be JSON
 * null.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NotesUpdateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotesUpdateRequest>() {
  /**
   * The position of each key here is the index that selectName returns, so 0 means productId and 1
   * means notes in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "notes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val listOfNoteUpdateRequestAdapter: JsonAdapter<List<NoteUpdateRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NoteUpdateRequest::class.java),
      emptySet(), "notes")

  public override fun fromJson(reader: JsonReader): NotesUpdateRequest {
    var productId: String? = null
    var notes: List<NoteUpdateRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options without consuming it, so that branch must
      // skip the name and then its value; a repeated known key simply overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> {
          productId = stringAdapter.fromJson(reader)
          if (productId == null) {
            throw Util.unexpectedNull("productId", "productId", reader)
          }
        }
        1 -> {
          notes = listOfNoteUpdateRequestAdapter.fromJson(reader)
          if (notes == null) {
            throw Util.unexpectedNull("notes", "notes", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null was already rejected inside the loop, while a key that never appeared
    // is caught here once the object is closed.
    if (productId == null) {
      throw Util.missingProperty("productId", "productId", reader)
    }
    if (notes == null) {
      throw Util.missingProperty("notes", "notes", reader)
    }
    return NotesUpdateRequest(
        productId = productId,
        notes = notes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotesUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("notes")
    listOfNoteUpdateRequestAdapter.toJson(writer, value_.notes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NotesUpdateRequest").append(')') }
}
