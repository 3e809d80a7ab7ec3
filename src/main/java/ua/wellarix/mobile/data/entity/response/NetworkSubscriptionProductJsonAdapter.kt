/*
 * Maps the single productUUID JSON key to productId and skips every other key. A missing or null
 * key yields a product whose productId is null, so callers must handle that case.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkSubscriptionProductJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSubscriptionProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productUUID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkSubscriptionProduct)"

  override fun fromJson(reader: JsonReader): NetworkSubscriptionProduct {
    var productId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only index 0 can match because options holds a single name.
        0 -> productId = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkSubscriptionProduct(
        productId = productId
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSubscriptionProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes the wire name productUUID rather than the Kotlin property name, so the output decodes
    // again through fromJson.
    writer.name("productUUID")
    nullableStringAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }
}
