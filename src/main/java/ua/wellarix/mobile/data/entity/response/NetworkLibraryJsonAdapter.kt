/*
 * Converts NetworkLibrary to and from a JSON object whose keys match its seven property names.
 * Reading walks the object key by key, matches each key against a fixed options table and fills
 * one local per property. Writing emits every property in a fixed order. Both directions share one
 * nullable String adapter taken from the Moshi instance at construction.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkLibraryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkLibrary>() {
    /**
     * The positions here are the indices that selectName returns, so they must stay in step with
     * the branches in fromJson; reordering one without the other stores values in the wrong
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("logoImage",
			"backgroundImage", "backgroundColor", "subtitle", "infoText", "infoLink", "libraryUUID")

    /**
     * This one adapter serves all seven String fields and reads a JSON null as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "logoImage")

    override fun fromJson(reader: JsonReader): NetworkLibrary {
      var logoImage: String? = null
      var backgroundImage: String? = null
      var backgroundColor: String? = null
      var subtitle: String? = null
      var infoText: String? = null
      var infoLink: String? = null
      var libraryUUID: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // Example: {"subtitle":"A","x":1} gives index 3 for subtitle and -1 for x, so only
        // subtitle is set. A repeated key keeps its last value, and a missing key leaves null.
        when (reader.selectName(options)) {
          0 -> logoImage = nullableStringAdapter.fromJson(reader)
          1 -> backgroundImage = nullableStringAdapter.fromJson(reader)
          2 -> backgroundColor = nullableStringAdapter.fromJson(reader)
          3 -> subtitle = nullableStringAdapter.fromJson(reader)
          4 -> infoText = nullableStringAdapter.fromJson(reader)
          5 -> infoLink = nullableStringAdapter.fromJson(reader)
          6 -> libraryUUID = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return NetworkLibrary(
          logoImage = logoImage,
          backgroundImage = backgroundImage,
          backgroundColor = backgroundColor,
          subtitle = subtitle,
          infoText = infoText,
          infoLink = infoLink,
          libraryUUID = libraryUUID
      )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkLibrary?) {
      // A null value is rejected before beginObject, so no half-written object is left in the
      // writer.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("logoImage")
      nullableStringAdapter.toJson(writer, value_.logoImage)
      writer.name("backgroundImage")
      nullableStringAdapter.toJson(writer, value_.backgroundImage)
      writer.name("backgroundColor")
      nullableStringAdapter.toJson(writer, value_.backgroundColor)
      writer.name("subtitle")
      nullableStringAdapter.toJson(writer, value_.subtitle)
      writer.name("infoText")
      nullableStringAdapter.toJson(writer, value_.infoText)
      writer.name("infoLink")
      nullableStringAdapter.toJson(writer, value_.infoLink)
      writer.name("libraryUUID")
      nullableStringAdapter.toJson(writer, value_.libraryUUID)
      writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkLibrary)"
    }
