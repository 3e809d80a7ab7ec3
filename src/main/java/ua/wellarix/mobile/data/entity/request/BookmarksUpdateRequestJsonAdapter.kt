/*
 * Converts BookmarksUpdateRequest to and from a JSON object with two required keys, productId and
 * bookmarks, using Moshi. fromJson matches each key by its index in the options table and hands
 * the value to a string or list adapter; after the object closes it builds the request. toJson
 * writes both keys in a fixed order. The element adapter for BookmarkUpdateRequest is looked up
 * from Moshi once, at construction.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookmarksUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarksUpdateRequest>() {
    /**
     * The index of each name here must match the branches in fromJson: 0 is productId and 1 is
     * bookmarks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "bookmarks")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    private val listOfBookmarkUpdateRequestAdapter: JsonAdapter<List<BookmarkUpdateRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BookmarkUpdateRequest::class.java), emptySet(), "bookmarks")

    override fun fromJson(reader: JsonReader): BookmarksUpdateRequest {
        var productId: String? = null
        var bookmarks: List<BookmarkUpdateRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a present key throws here at once. An absent key is reported
                // later, after endObject. A repeated key simply overwrites the earlier value.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                1 -> bookmarks = listOfBookmarkUpdateRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarks", "bookmarks", reader)
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookmarksUpdateRequest(
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
                bookmarks = bookmarks ?: throw Util.missingProperty("bookmarks", "bookmarks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookmarksUpdateRequest?) {
        // The adapter itself rejects null; callers needing null output must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("bookmarks")
        listOfBookmarkUpdateRequestAdapter.toJson(writer, value_.bookmarks)
        writer.endObject()
    }

    /**
     * The capacity is only an initial size hint; the resulting string is 44 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BookmarksUpdateRequest").append(')')
    }
}
