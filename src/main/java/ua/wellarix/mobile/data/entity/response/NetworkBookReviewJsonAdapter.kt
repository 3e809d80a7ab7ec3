/*
 * Converts NetworkBookReview to and from JSON with Moshi's streaming reader and writer. Four
 * delegate adapters, one per value type, are built once from the Moshi instance and shared by all
 * fields of that type. Reading matches each key against a fixed option table by index, keeps the
 * last value seen per key, skips unknown keys and builds the review after the object closes.
 * Writing passes all eleven fields, nulls included, to the delegates under fixed key names.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkBookReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkBookReview>() {
  /**
   * The order here must match the numbered branches in fromJson, because selectName returns the
   * position of the matched name; reordering this list without renumbering would put values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reviewUUID", "productRating",
      "notice", "hasSpoilers", "addTime", "currentUserReview", "userName", "userReviewsCount",
      "helpfulCount", "helpful", "notHelpful")

  /**
   * Shared by reviewId, notice and userName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "reviewId")

  /**
   * Uses the boxed Float class so the delegate can return null for a JSON null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "rating")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSpoilers")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "addTime")

  override fun fromJson(reader: JsonReader): NetworkBookReview {
    // Every local starts as null, so a key missing from the JSON leaves its field null instead of
    // failing.
    var reviewId: String? = null
    var rating: Float? = null
    var notice: String? = null
    var hasSpoilers: Boolean? = null
    var addTime: Long? = null
    var currentUserReview: Boolean? = null
    var userName: String? = null
    var userReviewsCount: Long? = null
    var helpfulCount: Long? = null
    var helpful: Boolean? = null
    var notHelpful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; two notice entries, for example, leave the
      // second one.
      when (reader.selectName(options)) {
        0 -> reviewId = nullableStringAdapter.fromJson(reader)
        1 -> rating = nullableFloatAdapter.fromJson(reader)
        2 -> notice = nullableStringAdapter.fromJson(reader)
        3 -> hasSpoilers = nullableBooleanAdapter.fromJson(reader)
        4 -> addTime = nullableLongAdapter.fromJson(reader)
        5 -> currentUserReview = nullableBooleanAdapter.fromJson(reader)
        6 -> userName = nullableStringAdapter.fromJson(reader)
        7 -> userReviewsCount = nullableLongAdapter.fromJson(reader)
        8 -> helpfulCount = nullableLongAdapter.fromJson(reader)
        9 -> helpful = nullableBooleanAdapter.fromJson(reader)
        10 -> notHelpful = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the key and skipValue consumes the whole value, nested objects
          // included, so the reader stays on the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader continues after this object.
    reader.endObject()
    return NetworkBookReview(
        reviewId = reviewId,
        rating = rating,
        notice = notice,
        hasSpoilers = hasSpoilers,
        addTime = addTime,
        currentUserReview = currentUserReview,
        userName = userName,
        userReviewsCount = userReviewsCount,
        helpfulCount = helpfulCount,
        helpful = helpful,
        notHelpful = notHelpful
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkBookReview?) {
    // This adapter writes only objects, so a null review must go through a nullSafe() wrapper
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, under the wire names reviewUUID and
    // productRating, not the Kotlin property names.
    writer.beginObject()
    writer.name("reviewUUID")
    nullableStringAdapter.toJson(writer, value.reviewId)
    writer.name("productRating")
    nullableFloatAdapter.toJson(writer, value.rating)
    writer.name("notice")
    nullableStringAdapter.toJson(writer, value.notice)
    writer.name("hasSpoilers")
    nullableBooleanAdapter.toJson(writer, value.hasSpoilers)
    writer.name("addTime")
    nullableLongAdapter.toJson(writer, value.addTime)
    writer.name("currentUserReview")
    nullableBooleanAdapter.toJson(writer, value.currentUserReview)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.name("userReviewsCount")
    nullableLongAdapter.toJson(writer, value.userReviewsCount)
    writer.name("helpfulCount")
    nullableLongAdapter.toJson(writer, value.helpfulCount)
    writer.name("helpful")
    nullableBooleanAdapter.toJson(writer, value.helpful)
    writer.name("notHelpful")
    nullableBooleanAdapter.toJson(writer, value.notHelpful)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NetworkBookReview)"
}
