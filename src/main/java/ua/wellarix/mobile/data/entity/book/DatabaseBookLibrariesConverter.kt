/*
 * Converts a book's library list to and from JSON text for Room storage.
 */
package ua.wellarix.mobile.data.entity.book

import androidx.room.TypeConverter
import ua.wellarix.mobile.data.network.createMoshi

class DatabaseBookLibrariesConverter {

    /**
     * The adapter handles arrays, so each direction converts through toList or toTypedArray.
     */
    private val adapter = createMoshi().adapter(Array<DatabaseBookLibrary>::class.java)

    /**
     * Null text yields null without parsing.
     */
    @TypeConverter
    fun stringToLibraries(libraries: String?): List<DatabaseBookLibrary>? =
        libraries?.let { adapter.fromJson(it)?.toList() }

    @TypeConverter
    fun librariesToString(libraries: List<DatabaseBookLibrary>?): String? =
        adapter.toJson(libraries?.toTypedArray())
}
