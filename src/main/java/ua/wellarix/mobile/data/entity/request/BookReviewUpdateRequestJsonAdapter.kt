/*
 * Converts BookReviewUpdateRequest to and from a JSON object with the keys productId,
 * productRating, hasSpoilers and notice. Reading collects each field into a nullable local and
 * builds the object only after the whole JSON object has been read. Writing emits all four keys in
 * a fixed order. One string adapter serves both productId and notice, and the order of the options
 * list must match the when branches in fromJson.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookReviewUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BookReviewUpdateRequest>() {
    /**
     * selectName returns a key's position in this list, so 0 to 3 in fromJson stand for these
     * keys, and productRating fills the rating property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "productRating",
            "hasSpoilers", "notice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "productId")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "rating")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasSpoilers")

    override fun fromJson(reader: JsonReader): BookReviewUpdateRequest {
        reader.beginObject()
        var productId: String? = null
        var rating: Float? = null
        var hasSpoilers: Boolean? = null
        var notice: String? = null
        while (reader.hasNext()) {
            // Known keys return their index and unknown keys return -1. A repeated key overwrites
            // the earlier value, and an explicit JSON null for any known key throws at once rather
            // than counting as missing.
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("productId", "productId", reader)
                1 -> rating = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rating", "productRating", reader)
                2 -> hasSpoilers = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasSpoilers", "hasSpoilers", reader)
                3 -> notice = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("notice", "notice", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared leaves its local null and throws a missing-property error
        // here. For example, an object without hasSpoilers fails even when the other three keys
        // are present.
        return BookReviewUpdateRequest(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            rating = rating ?: throw Util.missingProperty("rating", "productRating", reader),
            hasSpoilers = hasSpoilers ?: throw Util.missingProperty("hasSpoilers", "hasSpoilers",
                    reader),
            notice = notice ?: throw Util.missingProperty("notice", "notice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookReviewUpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("productRating")
        floatAdapter.toJson(writer, value_.rating)
        writer.name("hasSpoilers")
        booleanAdapter.toJson(writer, value_.hasSpoilers)
        writer.name("notice")
        stringAdapter.toJson(writer, value_.notice)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BookReviewUpdateRequest").append(')')
    }
}
