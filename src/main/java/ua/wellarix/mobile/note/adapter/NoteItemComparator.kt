package ua.wellarix.mobile.note.adapter

import androidx.recyclerview.widget.DiffUtil
import ua.wellarix.mobile.note.entity.NoteEntity

/**
 * Notes are the same row when their ids match; a changed text, range or helpful state is a change
 * of contents.
 */
object NoteItemComparator : DiffUtil.ItemCallback<NoteEntity>() {
    override fun areItemsTheSame(oldItem: NoteEntity, newItem: NoteEntity): Boolean =
        oldItem.noteId == newItem.noteId

    override fun areContentsTheSame(oldItem: NoteEntity, newItem: NoteEntity): Boolean =
        oldItem == newItem
}
