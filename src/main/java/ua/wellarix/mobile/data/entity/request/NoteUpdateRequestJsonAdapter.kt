/*
 * Converts NoteUpdateRequest to and from a JSON object with eight required keys: six Long
 * positions, addTime and text. fromJson accepts the keys in any order, matching each name to its
 * index in the options table. It sends the seven Long fields through one shared Long adapter and
 * text through a String adapter, and skips unknown keys. Every field starts as null, so a key that
 * never appeared can be reported by missingProperty once the object closes. toJson writes all
 * eight keys in the same order as the table.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoteUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NoteUpdateRequest>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match
     * branches 0 to 7 in fromJson. For example, "text" maps to 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startParagraph",
            "startElement", "startCharacter", "endParagraph", "endElement", "endCharacter",
            "addTime", "text")

    /**
     * A single Long adapter is reused for all seven Long fields, both when reading and when
     * writing.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "startParagraph")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): NoteUpdateRequest {
        // Boxed nullable locals record whether a key was seen: null means the key has not been
        // read yet.
        var startParagraph: Long? = null
        var startElement: Long? = null
        var startCharacter: Long? = null
        var endParagraph: Long? = null
        var endElement: Long? = null
        var endCharacter: Long? = null
        var addTime: Long? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here rather than stored, because a null local
                // is reserved to mean "key absent". If a key appears twice, its last value wins.
                0 -> startParagraph = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startParagraph", "startParagraph", reader)
                1 -> startElement = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startElement", "startElement", reader)
                2 -> startCharacter = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startCharacter", "startCharacter", reader)
                3 -> endParagraph = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endParagraph", "endParagraph", reader)
                4 -> endElement = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endElement", "endElement", reader)
                5 -> endCharacter = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endCharacter", "endCharacter", reader)
                6 -> addTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addTime", "addTime", reader)
                7 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // For an extra key such as "color", selectName returns -1 and has not consumed
                    // the name, so both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order. If several keys are missing, only the first in this
        // order, starting with startParagraph, is reported.
        return NoteUpdateRequest(
                startParagraph = startParagraph ?: throw Util.missingProperty("startParagraph", "startParagraph", reader),
                startElement = startElement ?: throw Util.missingProperty("startElement", "startElement", reader),
                startCharacter = startCharacter ?: throw Util.missingProperty("startCharacter", "startCharacter", reader),
                endParagraph = endParagraph ?: throw Util.missingProperty("endParagraph", "endParagraph", reader),
                endElement = endElement ?: throw Util.missingProperty("endElement", "endElement", reader),
                endCharacter = endCharacter ?: throw Util.missingProperty("endCharacter", "endCharacter", reader),
                addTime = addTime ?: throw Util.missingProperty("addTime", "addTime", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteUpdateRequest?) {
        // A null value is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startParagraph")
        longAdapter.toJson(writer, value_.startParagraph)
        writer.name("startElement")
        longAdapter.toJson(writer, value_.startElement)
        writer.name("startCharacter")
        longAdapter.toJson(writer, value_.startCharacter)
        writer.name("endParagraph")
        longAdapter.toJson(writer, value_.endParagraph)
        writer.name("endElement")
        longAdapter.toJson(writer, value_.endElement)
        writer.name("endCharacter")
        longAdapter.toJson(writer, value_.endCharacter)
        writer.name("addTime")
        longAdapter.toJson(writer, value_.addTime)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * The capacity is only an initial size hint; the resulting string is 39 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NoteUpdateRequest").append(')')
    }
}
