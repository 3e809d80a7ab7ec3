/*
 * Lists a book's table of contents and hands the chosen paragraph back to the parent fragment. The
 * presenter comes from Hilt and is given the book from the navigation arguments when Moxy asks for
 * it. After that, the presenter drives this screen through ContentView calls: progress toggles,
 * the entry list and the page result. Row taps go from the adapter's callback straight to the
 * presenter.
 */
package ua.wellarix.mobile.reader.ui.info.content

import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.base.util.HorizontalDividerItemDecoration
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.databinding.FragmentContentBinding
import ua.wellarix.mobile.reader.ui.info.adapter.ContentAdapter
import ua.wellarix.mobile.reader.ui.info.entity.BookEntity
import ua.wellarix.mobile.reader.ui.info.entity.ContentEntity
import android.os.Bundle

@AndroidEntryPoint
class ContentFragment : Hilt_ContentFragment(R.layout.fragment_content), ContentView {

    /**
     * Injected by Hilt; it is also the instance that providesPresenter hands to Moxy.
     */
    @Inject @InjectPresenter
    lateinit var presenter: ContentPresenter

    private val binding by viewBinding(FragmentContentBinding::bind)
    /**
     * Created only in setUpRecyclerView, so setContentList must not run before setUpViews has run.
     */
    private lateinit var adapter: ContentAdapter

    private val args: ContentFragmentArgs by navArgs()

    companion object {

        // A null book is replaced by an empty one, with no pages and page reference 0, because the
        // arguments need a non-null book.
        fun newInstance(tableOfContent: BookEntity?) = ContentFragment().apply {
            arguments = ContentFragmentArgs(
                tableOfContent ?: BookEntity(
                    pageMap = hashMapOf(),
                    bookId = String.EMPTY,
                    currentPageReference = 0,
                    bookTitle = String.EMPTY,
                    bookPath = String.EMPTY
                )
            ).toBundle()
        }
    }

    @ProvidePresenter
    fun providesPresenter(): ContentPresenter {
        // Gives the presenter the book from the arguments before the presenter is returned to
        // Moxy.
        presenter.setContent(args.bookContent)
        return presenter
    }

    override fun navigateBack() = requireActivity().onBackPressed()

    override fun getFragmentId(): Int = R.id.content

    override fun setUpViews() {
        setUpRecyclerView()

        with(binding) {
            recyclerView.applySystemWindowInsetsToPadding(bottom = true)
        }
    }

    /**
     * The list and the progress indicator swap places: whichever one is shown, the other is GONE.
     */
    override fun showProgress() {
        with(binding) {
            recyclerView.visibility = View.GONE
            progress.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        with(binding) {
            recyclerView.visibility = View.VISIBLE
            progress.visibility = View.GONE
        }
    }

    override fun setContentList(list: List<ContentEntity>) {
        adapter.setContent(list)
    }

    override fun setReaderPageResult(paragraph: Int) {
        // Because of the safe call, the result is dropped when there is no parent fragment. Only
        // the paragraph varies; the element and character values are always 0.
        parentFragment?.setFragmentResult(
            "PAGE_RESULT",
            Bundle().apply {
                putInt("PARAGRAPH_TO_OPEN", paragraph)
                putInt("ELEMENT_TO_OPEN", 0)
                putInt("CHAR_TO_OPEN", 0)
            }
        )
    }

    private fun setUpRecyclerView() {
        val contentClicked: (page: Int) -> Unit = { page ->
            presenter.contentClicked(page)
        }

        adapter = ContentAdapter(
            contentClicked = contentClicked
        )

        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                HorizontalDividerItemDecoration(
                    requireContext(),
                    R.dimen.base_padding, R.dimen.base_padding
                )
            )
            // The qualified reference is needed because, inside with(recyclerView), a bare adapter
            // would mean the RecyclerView's own property.
            adapter = this@ContentFragment.adapter
        }
    }
}
