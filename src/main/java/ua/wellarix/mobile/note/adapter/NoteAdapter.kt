/*
 * Binds paged NoteEntity items into RecyclerView rows that show the note text, a share button and
 * an optional "helpful" toggle with a count. The adapter keeps the callbacks and display settings
 * and hands them to NoteViewHolder.bindNote on each bind, which wires the text, the share button,
 * the row click and the helpful state. The text is shortened only inside doOnPreDraw, because the
 * line count is known only after layout. When it is collapsed, text past noteLinesLimit lines is
 * cut and ends with "..." and a clickable "more" span. Tapping helpful calls the add or remove
 * callback and changes the bound NoteEntity in place before redrawing the button.
 */
package ua.wellarix.mobile.note.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import ua.wellarix.mobile.base.util.linkify
import ua.wellarix.mobile.note.databinding.RvItemNoteBinding
import ua.wellarix.mobile.note.entity.NoteEntity

class NoteAdapter(
    diffCallback: DiffUtil.ItemCallback<NoteEntity>,
    private val noteClicked: (NoteEntity) -> Unit,
    private val noteShared: (NoteEntity) -> Unit,
    private val noteRemoved: (NoteEntity) -> Unit,
    private val addNoteAsHelpfulBtnClicked: (noteGuid: String) -> Unit,
    private val removeNoteAsHelpfulBtnClicked: (noteGuid: String) -> Unit,
    private val noteLinesLimit: Int,
    private val displayFullNote: Boolean,
    private val displayHelpfulState: Boolean,
) : PagingDataAdapter<NoteEntity, NoteAdapter.NoteViewHolder>(diffCallback) {

    fun noteDeleted(position: Int) {
        // getItem returns null for a position that has no loaded item, and then no callback runs.
        getItem(position)?.let {
            noteRemoved(it)
        }
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val note = getItem(position)
        // For a null item nothing is bound, so the reused row keeps whatever it showed last.
        note?.let {
            holder.bindNote(
                note,
                noteShared,
                noteClicked,
                addNoteAsHelpfulBtnClicked,
                removeNoteAsHelpfulBtnClicked,
                noteLinesLimit,
                displayFullNote,
                displayHelpfulState,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val binding = RvItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoteViewHolder(binding)
    }

    /**
     * Inner class, so setupUpNoteDescription and the "more" span call the adapter's noteClicked
     * directly instead of a parameter.
     */
    inner class NoteViewHolder(private val binding: RvItemNoteBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun bindNoteSharedLambda(noteShared: (NoteEntity) -> Unit, note: NoteEntity, it: View) {
            noteShared(note)
        }

        private fun bindNoteClickedLambda(noteClicked: (NoteEntity) -> Unit, note: NoteEntity, it: View) {
            noteClicked(note)
        }

        private fun setUpHelpfulBtnState(
            note: NoteEntity,
            addNoteAsHelpfulBtnClicked: (noteGuid: String) -> Unit,
            removeNoteAsHelpfulBtnClicked: (noteGuid: String) -> Unit,
            displayHelpfulState: Boolean,
        ) {
            if (displayHelpfulState) {
                binding.let {
                    it.tvHelpfulCount.text = "${note.helpfulCount}"
                    it.btnHelpful.setImageResource(
                        if (note.helpful) {
                            ua.wellarix.mobile.note.R.drawable.ic_wishlisted
                        } else {
                            ua.wellarix.mobile.note.R.drawable.ic_wishlist_gray
                        }
                    )
                    it.btnHelpful.visibility = VISIBLE
                    it.tvHelpfulCount.visibility = VISIBLE
                }
            } else {
                binding.let {
                    it.btnHelpful.visibility = GONE
                    it.tvHelpfulCount.visibility = GONE
                }
            }

            // The listener is replaced on every call, including the call it makes on itself, so
            // only the latest one is attached.
            binding.btnHelpful.setOnClickListener {
                // The count is updated locally. For example, helpful=true with count 3 becomes
                // false with 2. A count of 0 stays 0 because of max.
                if (note.helpful) {
                    removeNoteAsHelpfulBtnClicked(note.noteId)
                    note.apply {
                        helpful = !helpful
                        helpfulCount = max(0, helpfulCount.dec())
                    }
                } else {
                    addNoteAsHelpfulBtnClicked(note.noteId)
                    note.apply {
                        helpful = !helpful
                        helpfulCount = max(0, helpfulCount.inc())
                    }
                }

                // Re-running the setup redraws the icon and the count from the changed fields and
                // attaches a new listener that captures the same note.
                setUpHelpfulBtnState(note, addNoteAsHelpfulBtnClicked, removeNoteAsHelpfulBtnClicked, displayHelpfulState)
            }
        }

        private fun setupUpNoteDescription(note: NoteEntity, noteLinesLimit: Int, displayFullNote: Boolean) {
            // An empty note shows the R.string.note text instead.
            val noticeText = note.text.ifEmpty {
                binding.tvNote.resources.getString(ua.wellarix.mobile.note.R.string.note)
            }
            binding.tvNote.let {
                it.text = noticeText
                // Runs once before the next draw, after layout, so lineCount reflects the whole
                // text at full height.
                it.doOnPreDraw {
                    if (!displayFullNote) {
                        bindDescriptionMoreBtn(note, noticeText, noteLinesLimit)
                    } else {
                        // In full mode, maxLines equals the measured line count, so every line
                        // shows.
                        binding.tvNote.maxLines = binding.tvNote.lineCount
                        binding.tvNote.text = noticeText
                    }
                    // Applied last in both branches, after the final text has been set.
                    binding.tvNote.linkify()
                }
                it.setOnClickListener {
                    noteClicked(note)
                }
            }
        }

        private fun bindDescriptionMoreBtn(note: NoteEntity, noticeText: String, noteLinesLimit: Int) {
            if (binding.tvNote.lineCount > noteLinesLimit) {
                // Character offset where the last allowed line ends. With limit 3, this is the end
                // of line index 2.
                val index = binding.tvNote.layout.getLineVisibleEnd(noteLinesLimit - 1)
                binding.tvNote.maxLines = noteLinesLimit

                val strMore =
                    binding.tvNote.resources.getString(ua.wellarix.mobile.note.R.string.more)
                val strMoreWithSpace = " $strMore"

                // Cut the text so that "..." and the "more" link fit into the last visible line
                if (index - strMoreWithSpace.length - 3 >= 0) {
                    val postfixStr = "..." + strMore
                    val newText = "${noticeText.substring(0, index - strMoreWithSpace.length - 3)}$postfixStr"
                    val spannableStr = SpannableString(newText)
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            noteClicked(note)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)

                            ds.typeface =
                                ResourcesCompat.getFont(binding.tvNote.context, ua.wellarix.mobile.note.R.font.roboto_medium_font)
                            ds.color = ContextCompat.getColor(binding.tvNote.context, ua.wellarix.mobile.note.R.color.color_hemingway)
                            ds.isUnderlineText = true
                        }
                    }
                    // lastIndexOf finds the appended strMore even if the same word also occurs
                    // earlier in the note text.
                    spannableStr.setSpan(
                        clickableSpan,
                        newText.lastIndexOf(strMore), newText.lastIndexOf(strMore) + strMore.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    binding.tvNote.text = spannableStr
                    return
                }
            }
            // Reached when the text fits within the limit, or is too short to cut. In both cases
            // the whole text shows, uncollapsed.
            binding.tvNote.maxLines = binding.tvNote.lineCount
            binding.tvNote.text = noticeText
        }

        fun bindNote(
            note: NoteEntity,
            noteShared: (NoteEntity) -> Unit,
            noteClicked: (NoteEntity) -> Unit,
            addNoteAsHelpfulBtnClicked: (noteGuid: String) -> Unit,
            removeNoteAsHelpfulBtnClicked: (noteGuid: String) -> Unit,
            noteLinesLimit: Int,
            displayFullNote: Boolean,
            displayHelpfulState: Boolean,
        ) {
            setupUpNoteDescription(note, noteLinesLimit, displayFullNote)

            // Holders are reused, so every bind replaces the share and row listeners with ones
            // that capture the current note.
            binding.btnShare.setOnClickListener {
                bindNoteSharedLambda(noteShared, note, it)
            }

            binding.root.setOnClickListener {
                bindNoteClickedLambda(noteClicked, note, it)
            }

            setUpHelpfulBtnState(note, addNoteAsHelpfulBtnClicked, removeNoteAsHelpfulBtnClicked, displayHelpfulState)
        }
    }
}
