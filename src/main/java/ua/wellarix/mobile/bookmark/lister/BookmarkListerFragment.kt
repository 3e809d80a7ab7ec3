/*
 * Shows a book's bookmarks as a paged list with swipe-to-delete and serves as the Moxy view of
 * BookmarkListerPresenter. The injected presenter receives the book id from the navigation
 * arguments in providesPresenter. setUpViews wires the adapter so that clicks and removals reach
 * the presenter. The presenter pushes paging data back through submitBookmarks, and
 * setReaderPageResult sends a reading position to the parent fragment. The swipe-refresh spinner
 * is the progress indicator.
 */
package ua.wellarix.mobile.bookmark.lister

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
import ua.wellarix.mobile.base.util.HorizontalDividerItemDecoration
import ua.wellarix.mobile.base.util.ItemsMovementSwipeToDeleteCallback
import ua.wellarix.mobile.base.util.PagingLoadStateAdapter
import ua.wellarix.mobile.bookmark.R
import ua.wellarix.mobile.bookmark.adapter.BookmarkAdapter
import ua.wellarix.mobile.bookmark.adapter.BookmarkItemComparator
import ua.wellarix.mobile.bookmark.databinding.FragmentBookmarkBinding
import ua.wellarix.mobile.bookmark.entity.BookmarkPageEntity

@AndroidEntryPoint
@Suppress("UNUSED")
class BookmarkListerFragment :
	BookmarkListerView,
	Hilt_BookmarkListerFragment(R.layout.fragment_bookmark) {

	@Inject
	@InjectPresenter
	lateinit var presenter: BookmarkListerPresenter

	@ProvidePresenter
	fun providesPresenter(): BookmarkListerPresenter {
		// Moxy calls this when it needs the presenter. navArgs reads "book_id" from the arguments
		// and throws if it is absent.
		presenter.setProductInfo(args.bookId)
		return presenter
	}

	private val binding by viewBinding(FragmentBookmarkBinding::bind)
	private val args by navArgs<BookmarkListerFragmentArgs>()

	lateinit var adapter: BookmarkAdapter

	private lateinit var itemTouchHelper: ItemTouchHelper

	override fun getFragmentId(): Int = R.id.bookmark

	override fun setUpViews() {
		setUpRecyclerView()
		binding.apply {
			recyclerView.applySystemWindowInsetsToPadding(bottom = true)
			swipeRefreshLayout.setOnRefreshListener { refreshAdapter() }
		}
	}

	override fun submitBookmarks(bookmarks: PagingData<BookmarkPageEntity>) {
		viewLifecycleOwner.lifecycleScope.launch {
			// submitData suspends while this PagingData is being shown, so hideProgress runs only
			// after it is invalidated or replaced. Because of the view lifecycle scope, the
			// coroutine is cancelled with the view.
			adapter.submitData(bookmarks)
			hideProgress()
		}
	}

	override fun showProgress() {
		binding.swipeRefreshLayout.isRefreshing = true
	}

	override fun hideProgress() {
		// The spinner is cleared only when it is showing, so repeated calls change nothing.
		if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
	}

	override fun navigateBack() {
		requireActivity().onBackPressed()
	}

	override fun setReaderPageResult(paragraph: Int, element: Int, char: Int) {
		parentFragment?.apply {
			// The three positions go out as ints under "PAGE_RESULT" through the parent's
			// setFragmentResult. With no parent fragment, nothing is sent.
			setFragmentResult("PAGE_RESULT", Bundle().apply {
				putInt("PARAGRAPH_TO_OPEN", paragraph)
				putInt("ELEMENT_TO_OPEN", element)
				putInt("CHAR_TO_OPEN", char)
			})
		}
	}

	private fun refreshAdapter() {
		adapter.refresh()
	}

	private fun setUpRecyclerView() {
		adapter = BookmarkAdapter(
			BookmarkItemComparator,
			bookmarkClicked = { item -> presenter.bookmarkClicked(item) },
			bookmarkRemoved = { item -> presenter.bookmarkDeleted(item) }
		)
		val itemTouchCallback = object : ItemsMovementSwipeToDeleteCallback(
			context = requireContext(),
			deleteEnabled = true,
			moveEnabled = false
		) {
			override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
				// The position is taken across the whole concat adapter. The load-state footer
				// comes after the items, so it still matches the bookmark's index.
				adapter.bookmarkDeleted(viewHolder.absoluteAdapterPosition)
			}
		}
		itemTouchHelper = ItemTouchHelper(itemTouchCallback)
		binding.recyclerView.apply {
			setHasFixedSize(true)
			layoutManager = LinearLayoutManager(requireContext())
			itemTouchHelper.attachToRecyclerView(this)
			addItemDecoration(
				HorizontalDividerItemDecoration(
					context = requireContext(),
					paddingStartSize = R.dimen.base_padding,
					paddingEndSize = R.dimen.base_padding
				)
			)
			// The list is wrapped with a footer after the items. The qualified name is needed
			// because, inside apply, adapter means the RecyclerView's own property.
			adapter = this@BookmarkListerFragment.adapter.withLoadStateFooter(PagingLoadStateAdapter())
		}
	}

	companion object {
		/**
		 * Builds the fragment outside navigation and stores the id under the key that navArgs
		 * reads back.
		 */
		fun newInstance(bookId: String): BookmarkListerFragment {
			val fragment = BookmarkListerFragment()
			fragment.arguments = BookmarkListerFragmentArgs(bookId).toBundle()
			return fragment
		}
	}
}
