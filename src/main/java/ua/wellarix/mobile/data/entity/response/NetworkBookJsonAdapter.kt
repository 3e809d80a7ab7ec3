/*
 * Maps a book list entry JSON object to NetworkBook and back using Moshi's streaming reader and
 * writer. Construction obtains one nullable adapter per value type from Moshi. fromJson loops over
 * the object's keys, dispatches each by its index in options into a local variable, and finally
 * calls the constructor, while toJson writes all fourteen keys in a fixed order. All properties
 * are nullable, so missing or unknown keys never fail the read. As in the details adapter, rating
 * travels under the JSON key "productRating".
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class NetworkBookJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkBook>() {
    /**
     * The when branches in fromJson use each name's index here, 0 for "productId" through 13 for
     * "currentUserReview", so the two lists must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId", "position", "sku", "name", "authorName", "image", "type", "description",
        "progress", "purchased", "libraries", "productRating", "ratingsCount", "currentUserReview"
    )
    /**
     * Shared by all seven string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productId")
    /**
     * Serves both "position" and "ratingsCount"; the boxed Long type lets a JSON null come back as
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "position")
    private val nullableNetworkBookProgressAdapter: JsonAdapter<NetworkBookProgress?> =
        moshi.adapter(NetworkBookProgress::class.java, emptySet(), "progress")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "purchased")
    private val nullableListOfNetworkBookLibraryAdapter: JsonAdapter<List<NetworkBookLibrary>?> = moshi.adapter(
        com.squareup.moshi.Types.newParameterizedType(
            List::class.java,
            NetworkBookLibrary::class.java
        ),
        emptySet(),
        "libraries"
    )
    /**
     * Fills the rating property from the "productRating" key.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "rating")
    private val nullableNetworkBookReviewAdapter: JsonAdapter<NetworkBookReview?> =
        moshi.adapter(NetworkBookReview::class.java, emptySet(), "currentUserReview")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkBook)"

    override fun fromJson(reader: JsonReader): NetworkBook {
        var productId: String? = null
        var position: Long? = null
        var sku: String? = null
        var name: String? = null
        var authorName: String? = null
        var image: String? = null
        var type: String? = null
        var description: String? = null
        var progress: NetworkBookProgress? = null
        var purchased: Boolean? = null
        var libraries: List<NetworkBookLibrary>? = null
        var rating: Float? = null
        var ratingsCount: Long? = null
        var currentUserReview: NetworkBookReview? = null
        // For {"productId":"7","position":3,"extra":[1,2]}, productId becomes "7", position
        // becomes 3L, the "extra" array is skipped whole and the other twelve properties stay
        // null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> productId = this.nullableStringAdapter.fromJson(reader)
                1 -> position = this.nullableLongAdapter.fromJson(reader)
                2 -> sku = this.nullableStringAdapter.fromJson(reader)
                3 -> name = this.nullableStringAdapter.fromJson(reader)
                4 -> authorName = this.nullableStringAdapter.fromJson(reader)
                5 -> image = this.nullableStringAdapter.fromJson(reader)
                6 -> type = this.nullableStringAdapter.fromJson(reader)
                7 -> description = this.nullableStringAdapter.fromJson(reader)
                8 -> progress = this.nullableNetworkBookProgressAdapter.fromJson(reader)
                9 -> purchased = this.nullableBooleanAdapter.fromJson(reader)
                10 -> libraries = this.nullableListOfNetworkBookLibraryAdapter.fromJson(reader)
                11 -> rating = this.nullableFloatAdapter.fromJson(reader)
                12 -> ratingsCount = this.nullableLongAdapter.fromJson(reader)
                13 -> currentUserReview = this.nullableNetworkBookReviewAdapter.fromJson(reader)
                -1 -> {
                    // skipName and skipValue together discard an unlisted key, and skipValue
                    // consumes a nested array or object entirely.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every local is passed explicitly by name, so constructor parameter order does not
        // matter.
        return NetworkBook(
            productId = productId,
            position = position,
            sku = sku,
            name = name,
            authorName = authorName,
            image = image,
            type = type,
            description = description,
            progress = progress,
            purchased = purchased,
            libraries = libraries,
            rating = rating,
            ratingsCount = ratingsCount,
            currentUserReview = currentUserReview
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkBook?) {
        // A null NetworkBook is rejected; callers that need JSON null use nullSafe() on this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        this.nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("position")
        this.nullableLongAdapter.toJson(writer, value_.position)
        writer.name("sku")
        this.nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("authorName")
        this.nullableStringAdapter.toJson(writer, value_.authorName)
        writer.name("image")
        this.nullableStringAdapter.toJson(writer, value_.image)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("progress")
        this.nullableNetworkBookProgressAdapter.toJson(writer, value_.progress)
        writer.name("purchased")
        this.nullableBooleanAdapter.toJson(writer, value_.purchased)
        writer.name("libraries")
        this.nullableListOfNetworkBookLibraryAdapter.toJson(writer, value_.libraries)
        // Written as "productRating" to match the key fromJson reads into rating.
        writer.name("productRating")
        this.nullableFloatAdapter.toJson(writer, value_.rating)
        writer.name("ratingsCount")
        this.nullableLongAdapter.toJson(writer, value_.ratingsCount)
        writer.name("currentUserReview")
        this.nullableNetworkBookReviewAdapter.toJson(writer, value_.currentUserReview)
        writer.endObject()
    }
}
