/*
 * Decodes and encodes the sign-in object with Moshi, using one String adapter for both fields.
 * Unlike the nullable models, decoding fails when either key is absent or explicitly null.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkSignInJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSignIn>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkSignIn)"

  override fun fromJson(reader: JsonReader): NetworkSignIn {
    var message: String? = null
    var number: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null value throws unexpectedNull at once instead of being
        // stored.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)

        1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen are still null here and throw missingProperty, so {"message":"x"} fails on
    // number.
    return NetworkSignIn(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSignIn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both fields are non-null, so both keys are written on every call.
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.endObject()
  }
}
