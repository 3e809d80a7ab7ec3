/*
 * Converts BookmarkUpdateRequest to and from a JSON object whose keys paragraph, element,
 * character and title match the property names. fromJson fills nullable locals while it scans the
 * keys and builds the object only after the closing brace. toJson writes the keys in that same
 * fixed order. One Long adapter is shared by the three numeric fields.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookmarkUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkUpdateRequest>() {
    /**
     * Positions 0 to 3 are the values selectName returns, so reordering this list requires
     * matching changes to the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paragraph", "element",
            "character", "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "paragraph")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun fromJson(reader: JsonReader): BookmarkUpdateRequest {
        reader.beginObject()
        var paragraph: Long? = null
        var element: Long? = null
        var character: Long? = null
        var title: String? = null
        while (reader.hasNext()) {
            // For example, a key named element returns 1 and is read as a Long. Unrecognized keys
            // return -1 and are skipped along with their values, and a null value for any known
            // key throws immediately.
            when (reader.selectName(options)) {
                0 -> paragraph = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paragraph", "paragraph", reader)
                1 -> element = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("element", "element", reader)
                2 -> character = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("character", "character", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after endObject, so the error names the first missing
        // field in constructor order.
        return BookmarkUpdateRequest(
            paragraph = paragraph ?: throw Util.missingProperty("paragraph", "paragraph", reader),
            element = element ?: throw Util.missingProperty("element", "element", reader),
            character = character ?: throw Util.missingProperty("character", "character", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookmarkUpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paragraph")
        longAdapter.toJson(writer, value_.paragraph)
        writer.name("element")
        longAdapter.toJson(writer, value_.element)
        writer.name("character")
        longAdapter.toJson(writer, value_.character)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BookmarkUpdateRequest").append(')')
    }
}
