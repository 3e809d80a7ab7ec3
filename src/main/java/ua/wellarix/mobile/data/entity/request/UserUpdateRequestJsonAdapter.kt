/*
 * Converts UserUpdateRequest to and from a JSON object whose three keys all hold nullable strings.
 * Reading takes keys in any order, skips unknown ones and never fails for a missing key. Writing
 * emits all three keys in a fixed order.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdateRequest>() {

    /**
     * This order sets the indices 0 to 2 used by the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "locale",
        "name",
        "fcmToken"
    )

    /**
     * One nullable string adapter serves all three fields, so a JSON null is accepted for each.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "locale")

    override fun fromJson(reader: JsonReader): UserUpdateRequest {
        reader.beginObject()
        var locale: String? = null
        var name: String? = null
        var fcmToken: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locale = nullableStringAdapter.fromJson(reader)

                1 -> name = nullableStringAdapter.fromJson(reader)

                2 -> fcmToken = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // There is no presence check, so an empty object {} yields a request with every field
        // null.
        return UserUpdateRequest(
            locale,
            name,
            fcmToken
        )
    }

    override fun toJson(writer: JsonWriter, value: UserUpdateRequest?) {
        // A null request is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value.locale)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("fcmToken")
        nullableStringAdapter.toJson(writer, value.fcmToken)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${UserUpdateRequest::class.simpleName})"
    }
}
