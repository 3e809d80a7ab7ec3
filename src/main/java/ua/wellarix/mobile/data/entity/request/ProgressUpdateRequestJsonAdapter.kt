/*
 * Converts ProgressUpdateRequest to and from a JSON object with Moshi. fromJson accepts keys in
 * any order, keeps the last value of a repeated key, skips unknown keys, and requires productId
 * once the object closes. toJson writes all six keys in a fixed order. Each value goes through one
 * of two adapters fetched at construction: one for the required string, and one shared by the five
 * nullable numbers.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressUpdateRequest>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * numbered branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "productId",
        "paragraph",
        "element",
        "character",
        "audio",
        "visibleProgress"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
    /**
     * Uses the boxed Long type, so a JSON null can be read and written as a null value.
     */
    private val longNullableAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "paragraph")

    override fun fromJson(reader: JsonReader): ProgressUpdateRequest {
        reader.beginObject()

        var productId: String? = null
        var paragraph: Long? = null
        var element: Long? = null
        var character: Long? = null
        var audio: Long? = null
        var visibleProgress: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for productId fails here, while a key that never appears is
                // caught after the loop.
                0 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "productId", reader)

                1 -> paragraph = longNullableAdapter.fromJson(reader)
                2 -> element = longNullableAdapter.fromJson(reader)
                3 -> character = longNullableAdapter.fromJson(reader)
                4 -> audio = longNullableAdapter.fromJson(reader)
                5 -> visibleProgress = longNullableAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localProductId = productId
        // Input such as {"paragraph": 3} leaves productId null, so parsing fails here.
        if (localProductId == null) {
            throw Util.missingProperty("productId", "productId", reader)
        }

        return ProgressUpdateRequest(
            productId = localProductId,
            paragraph = paragraph,
            element = element,
            character = character,
            audio = audio,
            visibleProgress = visibleProgress,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProgressUpdateRequest?) {
        // A null request is refused with this exception rather than written.
        val request = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        with(request) {
            writer.name("productId")
            stringAdapter.toJson(writer, productId)

            writer.name("paragraph")
            longNullableAdapter.toJson(writer, paragraph)

            writer.name("element")
            longNullableAdapter.toJson(writer, element)

            writer.name("character")
            longNullableAdapter.toJson(writer, character)

            writer.name("audio")
            longNullableAdapter.toJson(writer, audio)

            writer.name("visibleProgress")
            longNullableAdapter.toJson(writer, visibleProgress)
        }
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${ProgressUpdateRequest::class.simpleName})"
    }
}
