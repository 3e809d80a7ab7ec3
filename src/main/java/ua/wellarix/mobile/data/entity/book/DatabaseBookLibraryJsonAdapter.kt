/*
 * Converts DatabaseBookLibrary to and from JSON objects with Moshi, reading both keys through one
 * shared nullable String adapter. fromJson fills local variables as keys arrive, so a key missing
 * from the input leaves its field null. The object is built only after endObject. toJson writes
 * both keys in a fixed order and throws on a null value.
 */
package ua.wellarix.mobile.data.entity.book

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DatabaseBookLibraryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DatabaseBookLibrary>() {
    /**
     * The order of the names sets the indexes that selectName returns: 0 for libraryId and 1 for
     * method.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("libraryId",
            "method")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "libraryId")

    override fun toString(): String = "GeneratedJsonAdapter(DatabaseBookLibrary)"

    override fun fromJson(reader: JsonReader): DatabaseBookLibrary {
        reader.beginObject()
        var libraryId: String? = null
        var method: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> libraryId = this.nullableStringAdapter.fromJson(reader)
                1 -> method = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DatabaseBookLibrary(
                libraryId = libraryId,
                method = method
        )
    }

    override fun toJson(writer: JsonWriter, value_: DatabaseBookLibrary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("libraryId")
        this.nullableStringAdapter.toJson(writer, value_.libraryId)
        writer.name("method")
        this.nullableStringAdapter.toJson(writer, value_.method)
        writer.endObject()
    }
}
