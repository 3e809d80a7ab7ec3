/*
 * Shows the paged notes of one book, whose id and title come from navigation arguments, and lets
 * the user open, share or swipe-delete a note. Adapter and swipe callbacks forward user actions to
 * the presenter, and the presenter drives the screen back through the NoteListerView methods:
 * paged data, the refresh spinner, helpful-note workers, sharing, a reader page result and going
 * back.
 */
package ua.wellarix.mobile.note.lister

import android.os.Bundle

import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ua.wellarix.mobile.base.util.ItemsMovementSwipeToDeleteCallback
import ua.wellarix.mobile.base.util.PagingLoadStateAdapter
import ua.wellarix.mobile.note.R
import ua.wellarix.mobile.note.adapter.NoteAdapter
import ua.wellarix.mobile.note.adapter.NoteItemComparator
import ua.wellarix.mobile.note.adapter.NoteListerItemDecoration
import ua.wellarix.mobile.note.databinding.FragmentNoteBinding
import ua.wellarix.mobile.note.entity.NoteEntity
import ua.wellarix.mobile.worker.NoteHelpfulWorker

@AndroidEntryPoint
class NoteListerFragment :
    Hilt_NoteListerFragment(R.layout.fragment_note),
    NoteListerView
{

    private val binding: FragmentNoteBinding by viewBinding(FragmentNoteBinding::bind)

    private val args: NoteListerFragmentArgs by navArgs()

    private lateinit var itemTouchHelper: ItemTouchHelper

    lateinit var adapter: NoteAdapter

    @Inject @InjectPresenter lateinit var presenter: NoteListerPresenter

    @ProvidePresenter
    fun providesPresenter(): NoteListerPresenter {
        // The book id and title are set on the injected presenter before it is returned, so it
        // already knows which book to work with.
        presenter.setProductInfo(args.bookId, args.bookTitle)
        return presenter
    }

    companion object {
        fun newInstance(bookId: String, bookTitle: String): NoteListerFragment =
            NoteListerFragment().apply {
                // Arguments are stored in the same bundle form that navArgs reads, so
                // providesPresenter works whether the fragment came from navigation or from
                // newInstance.
                arguments = NoteListerFragmentArgs(bookId, bookTitle).toBundle()
            }
    }

    override fun getFragmentId(): Int {
        return R.id.note
    }

    override fun setUpViews() {
        setUpRecyclerView()
        binding.recyclerView.applySystemWindowInsetsToPadding(bottom = true)
        // Pull-to-refresh reloads the paged data through the adapter; hideProgress turns the
        // spinner off again.
        binding.swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }
    }

    private fun setUpRecyclerView() {
        // Open, share and delete callbacks go to the presenter, and the two further callbacks are
        // deliberately no-ops.
        adapter = NoteAdapter(
            NoteItemComparator,
            { note -> presenter.noteClicked(note) },
            { note -> presenter.noteShared(note) },
            { note -> presenter.noteDeleted(note) },
            { /* ignore */ },
            { /* ignore */ },
            5,
            false,
            false,
        )
        itemTouchHelper = ItemTouchHelper(object :
            ItemsMovementSwipeToDeleteCallback(requireContext(), deleteEnabled = true, moveEnabled = false) {
            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
                // absoluteAdapterPosition counts from the start of the concatenated adapter set
                // below; because the load-state footer is appended after the notes, note rows keep
                // the same positions as in NoteAdapter.
                adapter.noteDeleted(viewHolder.absoluteAdapterPosition)
            }
        })
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            itemTouchHelper.attachToRecyclerView(this)
            addItemDecoration(NoteListerItemDecoration())
            // The qualified reference is needed because inside apply a bare adapter would mean
            // RecyclerView.adapter; the load-state footer shows paging progress and errors below
            // the list.
            adapter = this@NoteListerFragment.adapter.withLoadStateFooter(PagingLoadStateAdapter())
        }

    }

    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        // The spinner is switched off only when it is currently showing.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun submitNotes(notes: PagingData<NoteEntity>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // submitData suspends, so it runs in the view lifecycle scope, is cancelled when the
            // view is destroyed, and hideProgress runs only after it returns.
            adapter.submitData(notes)
            hideProgress()
        }
    }

    override fun launchAddNoteAsHelpfulWorker(noteId: String) {
        NoteHelpfulWorker.launchAddNoteAsHelpfulWorker(requireContext(), noteId)
    }

    override fun launchRemoveNoteAsHelpfulWorker(noteId: String) {
        NoteHelpfulWorker.launchRemoveNoteAsHelpfulWorker(requireContext(), noteId)
    }

    override fun shareText(
        selectedText: String,
        productId: String,
        productTitle: String
    ) {
        // For example, a selection "Hi" becomes "Hi", a blank line, then the note_share_notice
        // string filled in with the book title and id.
        val text = selectedText + "\n\n" + resources.getString(R.string.note_share_notice, productTitle, productId)
        shareText(productTitle, text)
    }

    override fun setReaderPageResult(paragraph: Int, element: Int, char: Int) {
        // The result goes out under the key "PAGE_RESULT" through the parent fragment; if there is
        // no parent, nothing is sent.
        parentFragment?.setFragmentResult("PAGE_RESULT", Bundle().apply {
            putInt("PARAGRAPH_TO_OPEN", paragraph)
            putInt("ELEMENT_TO_OPEN", element)
            putInt("CHAR_TO_OPEN", char)
        })
    }

    override fun navigateBack() {
        requireActivity().onBackPressed()
    }

}
