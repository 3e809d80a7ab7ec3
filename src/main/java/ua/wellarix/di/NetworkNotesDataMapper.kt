/*
 * Maps each network note in a list with the injected note mapper and keeps their order. An empty
 * list stays empty.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkNote
import ua.wellarix.mobile.domain.entity.response.BookNote

internal class NetworkNotesDataMapper constructor(
    private val noteMapper: (NetworkNote) -> BookNote
) : (List<NetworkNote>) -> List<BookNote> {

    override fun invoke(networkNotes: List<NetworkNote>): List<BookNote> =
        networkNotes.map(noteMapper)
}
