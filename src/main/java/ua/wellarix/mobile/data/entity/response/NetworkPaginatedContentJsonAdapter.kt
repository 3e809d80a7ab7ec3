/*
 * Reads and writes the paged JSON object with Moshi, and hands each list item to the adapter Moshi
 * provides for the single type argument. The four field adapters are built once in the
 * constructor. fromJson matches keys by their index in options, and toJson writes each key in
 * turn.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class NetworkPaginatedContentJsonAdapter<Model : Any>(
  moshi: Moshi,
  types: Array<out Type>,
) : JsonAdapter<NetworkPaginatedContent<Model>>() {
  init {
    // Exactly one type argument is required because types[0] is used below as the list element
    // type, so a lookup with a different arity fails here at construction.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [Model], " +
          "but received ${types.size}"
    }
  }

  /**
   * The index order here drives the when branches in fromJson (0 content, 1 last, 2 page, 3
   * totalElements), so reordering these names breaks decoding.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "last", "page",
      "totalElements")

  /**
   * Builds an adapter for List<types[0]>, so each element is decoded by whatever adapter Moshi
   * resolves for the element type.
   */
  private val nullableListOfModelNullableAnyAdapter:
      JsonAdapter<List<Model>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      types[0]), emptySet(), "content")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isLast")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "page")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "totalElements")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkPaginatedContent)"

  override fun fromJson(reader: JsonReader): NetworkPaginatedContent<Model> {
    var content: List<Model>? = null
    var isLast: Boolean? = null
    var page: Int? = null
    var totalElements: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options. A repeated key overwrites the earlier
      // value, and a key that never appears leaves its variable null.
      when (reader.selectName(options)) {
        0 -> content = nullableListOfModelNullableAnyAdapter.fromJson(reader)

        1 -> isLast = nullableBooleanAdapter.fromJson(reader)

        2 -> page = nullableIntAdapter.fromJson(reader)

        3 -> totalElements = nullableLongAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property checks are needed because all fields are nullable, so an empty object {}
    // yields an instance with every field null.
    return NetworkPaginatedContent<Model>(
        content = content,
        isLast = isLast,
        page = page,
        totalElements = totalElements
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkPaginatedContent<Model>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableListOfModelNullableAnyAdapter.toJson(writer, value_.content)
    writer.name("last")
    nullableBooleanAdapter.toJson(writer, value_.isLast)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value_.page)
    writer.name("totalElements")
    nullableLongAdapter.toJson(writer, value_.totalElements)
    writer.endObject()
  }
}
