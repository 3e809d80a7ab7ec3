/*
 * Converts NetworkBookCategory objects to and from JSON objects whose keys are "id", "title" and
 * "products". When reading, each key is matched by its position in options, and its value is
 * passed to a string adapter or a list adapter taken from the Moshi instance. When writing, the
 * three keys are emitted in a fixed order through those same adapters.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkBookCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkBookCategory>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, and the when branches in fromJson
   * depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "products")

  /**
   * Both id and title are read and written through this single adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfNetworkBookAdapter: JsonAdapter<List<NetworkBook>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkBook::class.java),
      emptySet(), "products")

  public override fun fromJson(reader: JsonReader): NetworkBookCategory {
    var id: String? = null
    var title: String? = null
    var products: List<NetworkBook>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is not listed, such as "extra", returns -1, and both its name and its value are
      // skipped. A key that never appears leaves its variable null.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> products = nullableListOfNetworkBookAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so an empty object {} produces a category whose fields are all null.
    return NetworkBookCategory(
        id = id,
        title = title,
        products = products,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkBookCategory?) {
    // A null value throws here instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("products")
    nullableListOfNetworkBookAdapter.toJson(writer, value_.products)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NetworkBookCategory").append(')') }
}
