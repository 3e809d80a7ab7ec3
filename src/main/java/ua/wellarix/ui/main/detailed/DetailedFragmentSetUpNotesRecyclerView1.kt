/*
 * A note callback that ignores the note it receives and does nothing.
 */
package ua.wellarix.ui.main.detailed

import ua.wellarix.mobile.note.entity.NoteEntity

internal object DetailedFragmentSetUpNotesRecyclerView1 : (NoteEntity) -> Unit {
    override fun invoke(note: NoteEntity) {
    }
}
