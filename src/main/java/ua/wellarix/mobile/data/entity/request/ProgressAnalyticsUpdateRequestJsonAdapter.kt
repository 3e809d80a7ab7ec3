/*
 * Converts ProgressAnalyticsUpdateRequest objects to and from a flat JSON object of six keys.
 * productId, addTime and libraryId are required and non-null, while overallLength, characters and
 * audio may be absent or null and then stay null. fromJson collects values into locals in any key
 * order and checks the required ones after the object closes. toJson writes all six keys in
 * declaration order.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProgressAnalyticsUpdateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProgressAnalyticsUpdateRequest>() {
  /**
   * The index of each name in this list is what selectName returns, so the when branches 0 to 5
   * must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "addTime",
      "libraryId", "overallLength", "characters", "audio")

  /**
   * Shared by both string properties, productId and libraryId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  /**
   * Uses the primitive long type to match the non-null addTime property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "addTime")

  /**
   * One nullable adapter serves all three optional Float properties, so a JSON null gives a null
   * property rather than an error.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "overallLength")

  public override fun fromJson(reader: JsonReader): ProgressAnalyticsUpdateRequest {
    var productId: String? = null
    var addTime: Long? = null
    var libraryId: String? = null
    var overallLength: Float? = null
    var characters: Float? = null
    var audio: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productId = stringAdapter.fromJson(reader)
          if (productId == null) {
            throw Util.unexpectedNull("productId", "productId", reader)
          }
        }
        1 -> {
          addTime = longAdapter.fromJson(reader)
          if (addTime == null) {
            throw Util.unexpectedNull("addTime", "addTime", reader)
          }
        }
        2 -> {
          libraryId = stringAdapter.fromJson(reader)
          if (libraryId == null) {
            throw Util.unexpectedNull("libraryId", "libraryId", reader)
          }
        }
        // There is no null check here: an optional value that is absent or null leaves its local
        // at null, and that null is passed straight to the constructor.
        3 -> {
          overallLength = nullableFloatAdapter.fromJson(reader)
        }
        4 -> {
          characters = nullableFloatAdapter.fromJson(reader)
        }
        5 -> {
          audio = nullableFloatAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the three required properties are checked. For example, input holding just productId
    // and libraryId passes the first check and fails on addTime.
    if (productId == null) {
      throw Util.missingProperty("productId", "productId", reader)
    }
    if (addTime == null) {
      throw Util.missingProperty("addTime", "addTime", reader)
    }
    if (libraryId == null) {
      throw Util.missingProperty("libraryId", "libraryId", reader)
    }
    return ProgressAnalyticsUpdateRequest(
        productId = productId,
        addTime = addTime,
        libraryId = libraryId,
        overallLength = overallLength,
        characters = characters,
        audio = audio
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProgressAnalyticsUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("addTime")
    longAdapter.toJson(writer, value_.addTime)
    writer.name("libraryId")
    stringAdapter.toJson(writer, value_.libraryId)
    writer.name("overallLength")
    // A null optional value is written as JSON null; whether its key appears at all depends on the
    // writer's serializeNulls setting.
    nullableFloatAdapter.toJson(writer, value_.overallLength)
    writer.name("characters")
    nullableFloatAdapter.toJson(writer, value_.characters)
    writer.name("audio")
    nullableFloatAdapter.toJson(writer, value_.audio)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProgressAnalyticsUpdateRequest").append(')') }
}
