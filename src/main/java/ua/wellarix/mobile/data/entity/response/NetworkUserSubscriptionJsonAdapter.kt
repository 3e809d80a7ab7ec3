/*
 * Converts NetworkUserSubscription to and from a JSON object through Moshi, using one shared
 * nullable String adapter for all eight fields. fromJson accepts keys in any order by matching
 * each name against a fixed name table. A key that is not in the table is skipped, and a key that
 * never appears leaves its field null. toJson writes all eight names in a fixed order, each
 * followed by the String adapter's output for that field. It throws if the subscription itself is
 * null.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkUserSubscriptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkUserSubscription>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson; for example "finishDate" is index 3 and fills finishDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "libraryId", "startDate",
      "finishDate", "name", "description", "storeSubscriptionId", "storeSubscriptionToken")

  /**
   * One adapter serves every field because all eight are String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkUserSubscription").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkUserSubscription {
    var id: String? = null
    var libraryId: String? = null
    var startDate: String? = null
    var finishDate: String? = null
    var name: String? = null
    var description: String? = null
    var storeSubscriptionId: String? = null
    var storeSubscriptionToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index from options, or -1 for a name not in the table; if
      // a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          libraryId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          startDate = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          finishDate = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          storeSubscriptionId = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          storeSubscriptionToken = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed so that the next loop pass starts at the following key rather
          // than at this key's value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields whose keys never appeared are still null here, so an empty object {} yields a
    // subscription with every field null.
    return NetworkUserSubscription(
        id = id,
        libraryId = libraryId,
        startDate = startDate,
        finishDate = finishDate,
        name = name,
        description = description,
        storeSubscriptionId = storeSubscriptionId,
        storeSubscriptionToken = storeSubscriptionToken,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkUserSubscription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key order in the output is fixed here and does not follow the order of the JSON that was
    // read.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("libraryId")
    nullableStringAdapter.toJson(writer, value_.libraryId)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("finishDate")
    nullableStringAdapter.toJson(writer, value_.finishDate)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("storeSubscriptionId")
    nullableStringAdapter.toJson(writer, value_.storeSubscriptionId)
    writer.name("storeSubscriptionToken")
    nullableStringAdapter.toJson(writer, value_.storeSubscriptionToken)
    writer.endObject()
  }
}
