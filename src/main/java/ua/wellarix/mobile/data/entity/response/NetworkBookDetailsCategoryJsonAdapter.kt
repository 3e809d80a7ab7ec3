/*
 * Converts a JSON object with "id" and "name" string keys into NetworkBookDetailsCategory and
 * back, using Moshi's streaming reader and writer and one nullable string adapter shared by both
 * fields.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class NetworkBookDetailsCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkBookDetailsCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkBookDetailsCategory)"

    override fun fromJson(reader: JsonReader): NetworkBookDetailsCategory {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, whose name
            // and value are then skipped; a missing key leaves its field null, and a repeated key
            // keeps the last value read.
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> name = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkBookDetailsCategory(id, name)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkBookDetailsCategory?) {
        // A null top-level value is rejected here; wrapping the adapter with nullSafe() writes
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
