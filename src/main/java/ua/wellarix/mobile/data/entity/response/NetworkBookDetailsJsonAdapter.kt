/*
 * Maps the book details JSON object to NetworkBookDetails and back with Moshi's streaming API. The
 * constructor obtains one adapter per value type from Moshi. fromJson walks the object once,
 * matches each key against a fixed options table and hands the value to the matching adapter, then
 * builds the object from the collected locals. toJson writes the same keys in the same order.
 * Every field is nullable, so absent keys, explicit nulls and skipped unknown keys all leave a
 * property null. The one renamed field is rating, carried in JSON as "productRating" in both
 * directions.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class NetworkBookDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkBookDetails>() {
    /**
     * The position of each name in this list is the index selectName returns, and the when
     * branches in fromJson depend on it: inserting or reordering a name here without renumbering
     * those branches sends values to the wrong properties, for example adding a key before "sku"
     * would make "sku" index 2 and store it in name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId",
        "sku",
        "name",
        "author",
        "image",
        "format",
        "category",
        "bookPublisher",
        "bookLanguage",
        "crossFormat",
        "description",
        "shortDescription",
        "bookPageCount",
        "wishlisted",
        "wishlistedCount",
        "readinglisted",
        "purchased",
        "finalPrice",
        "progress",
        "libraries",
        "productRating",
        "ratingsCount",
        "currentUserReview"
    )
    /**
     * One String adapter serves every string field; the "productId" label passed to Moshi does not
     * bind it to that key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productId")
    /**
     * Shared by "author" and "crossFormat", both JSON arrays of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        com.squareup.moshi.Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "author"
    )
    private val nullableListOfNetworkBookDetailsCategoryAdapter: JsonAdapter<List<NetworkBookDetailsCategory>?> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                NetworkBookDetailsCategory::class.java
            ),
            emptySet(),
            "category"
        )
    /**
     * javaObjectType requests the boxed Boolean so that a JSON null comes back as null instead of
     * failing a primitive read; the Long and Float adapters below are requested the same way.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wishlisted")
    /**
     * Used for both "wishlistedCount" and "ratingsCount".
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "wishlistedCount")
    private val nullableNetworkBookProgressAdapter: JsonAdapter<NetworkBookProgress?> =
        moshi.adapter(NetworkBookProgress::class.java, emptySet(), "progress")
    private val nullableListOfNetworkBookLibraryAdapter: JsonAdapter<List<NetworkBookLibrary>?> = moshi.adapter(
        com.squareup.moshi.Types.newParameterizedType(
            List::class.java,
            NetworkBookLibrary::class.java
        ),
        emptySet(),
        "libraries"
    )
    /**
     * Reads the JSON "productRating" value, which lands in the rating property.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "rating")
    private val nullableNetworkBookReviewAdapter: JsonAdapter<NetworkBookReview?> =
        moshi.adapter(NetworkBookReview::class.java, emptySet(), "currentUserReview")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkBookDetails)"

    override fun fromJson(reader: JsonReader): NetworkBookDetails {
        var productId: String? = null
        var sku: String? = null
        var name: String? = null
        var author: List<String>? = null
        var image: String? = null
        var format: String? = null
        var category: List<NetworkBookDetailsCategory>? = null
        var bookPublisher: String? = null
        var bookLanguage: String? = null
        var crossFormat: List<String>? = null
        var description: String? = null
        var shortDescription: String? = null
        var bookPageCount: String? = null
        var wishlisted: Boolean? = null
        var wishlistedCount: Long? = null
        var readinglisted: Boolean? = null
        var purchased: Boolean? = null
        var finalPrice: String? = null
        var progress: NetworkBookProgress? = null
        var libraries: List<NetworkBookLibrary>? = null
        var rating: Float? = null
        var ratingsCount: Long? = null
        var currentUserReview: NetworkBookReview? = null
        // Each local starts null and is overwritten only when its key appears: for
        // {"productId":"42","foo":1,"productRating":4.5}, productId becomes "42", "foo" is
        // skipped, rating becomes 4.5f and the other twenty-one properties stay null.
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers mirror the order of names in options, and -1 means the key is not
            // listed; a key that repeats overwrites the value read earlier.
            when (reader.selectName(this.options)) {
                0 -> productId = this.nullableStringAdapter.fromJson(reader)
                1 -> sku = this.nullableStringAdapter.fromJson(reader)
                2 -> name = this.nullableStringAdapter.fromJson(reader)
                3 -> author = this.nullableListOfStringAdapter.fromJson(reader)
                4 -> image = this.nullableStringAdapter.fromJson(reader)
                5 -> format = this.nullableStringAdapter.fromJson(reader)
                6 -> category = this.nullableListOfNetworkBookDetailsCategoryAdapter.fromJson(reader)
                7 -> bookPublisher = this.nullableStringAdapter.fromJson(reader)
                8 -> bookLanguage = this.nullableStringAdapter.fromJson(reader)
                9 -> crossFormat = this.nullableListOfStringAdapter.fromJson(reader)
                10 -> description = this.nullableStringAdapter.fromJson(reader)
                11 -> shortDescription = this.nullableStringAdapter.fromJson(reader)
                12 -> bookPageCount = this.nullableStringAdapter.fromJson(reader)
                13 -> wishlisted = this.nullableBooleanAdapter.fromJson(reader)
                14 -> wishlistedCount = this.nullableLongAdapter.fromJson(reader)
                15 -> readinglisted = this.nullableBooleanAdapter.fromJson(reader)
                16 -> purchased = this.nullableBooleanAdapter.fromJson(reader)
                17 -> finalPrice = this.nullableStringAdapter.fromJson(reader)
                18 -> progress = this.nullableNetworkBookProgressAdapter.fromJson(reader)
                19 -> libraries = this.nullableListOfNetworkBookLibraryAdapter.fromJson(reader)
                20 -> rating = this.nullableFloatAdapter.fromJson(reader)
                21 -> ratingsCount = this.nullableLongAdapter.fromJson(reader)
                22 -> currentUserReview = this.nullableNetworkBookReviewAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed name first and then value, so the reader sits at
                    // the next key; leaving either call out would put the loop out of step with
                    // the stream.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so a caller reading an enclosing array or object
        // carries on from the right position.
        reader.endObject()
        // Named arguments keep this call independent of the constructor's parameter order.
        return NetworkBookDetails(
            productId = productId,
            sku = sku,
            name = name,
            author = author,
            image = image,
            format = format,
            category = category,
            bookPublisher = bookPublisher,
            bookLanguage = bookLanguage,
            crossFormat = crossFormat,
            description = description,
            shortDescription = shortDescription,
            bookPageCount = bookPageCount,
            wishlisted = wishlisted,
            wishlistedCount = wishlistedCount,
            readinglisted = readinglisted,
            purchased = purchased,
            finalPrice = finalPrice,
            progress = progress,
            libraries = libraries,
            rating = rating,
            ratingsCount = ratingsCount,
            currentUserReview = currentUserReview
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkBookDetails?) {
        // Only the top-level value must be non-null; null properties inside it are handed to their
        // nullable adapters, which emit JSON null, subject to the writer's serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        this.nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("sku")
        this.nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("author")
        this.nullableListOfStringAdapter.toJson(writer, value_.author)
        writer.name("image")
        this.nullableStringAdapter.toJson(writer, value_.image)
        writer.name("format")
        this.nullableStringAdapter.toJson(writer, value_.format)
        writer.name("category")
        this.nullableListOfNetworkBookDetailsCategoryAdapter.toJson(writer, value_.category)
        writer.name("bookPublisher")
        this.nullableStringAdapter.toJson(writer, value_.bookPublisher)
        writer.name("bookLanguage")
        this.nullableStringAdapter.toJson(writer, value_.bookLanguage)
        writer.name("crossFormat")
        this.nullableListOfStringAdapter.toJson(writer, value_.crossFormat)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("shortDescription")
        this.nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("bookPageCount")
        this.nullableStringAdapter.toJson(writer, value_.bookPageCount)
        writer.name("wishlisted")
        this.nullableBooleanAdapter.toJson(writer, value_.wishlisted)
        writer.name("wishlistedCount")
        this.nullableLongAdapter.toJson(writer, value_.wishlistedCount)
        writer.name("readinglisted")
        this.nullableBooleanAdapter.toJson(writer, value_.readinglisted)
        writer.name("purchased")
        this.nullableBooleanAdapter.toJson(writer, value_.purchased)
        writer.name("finalPrice")
        this.nullableStringAdapter.toJson(writer, value_.finalPrice)
        writer.name("progress")
        this.nullableNetworkBookProgressAdapter.toJson(writer, value_.progress)
        writer.name("libraries")
        this.nullableListOfNetworkBookLibraryAdapter.toJson(writer, value_.libraries)
        // The rating property goes out under "productRating", the same key fromJson reads it from,
        // so a written object reads back into the same property.
        writer.name("productRating")
        this.nullableFloatAdapter.toJson(writer, value_.rating)
        writer.name("ratingsCount")
        this.nullableLongAdapter.toJson(writer, value_.ratingsCount)
        writer.name("currentUserReview")
        this.nullableNetworkBookReviewAdapter.toJson(writer, value_.currentUserReview)
        writer.endObject()
    }
}
