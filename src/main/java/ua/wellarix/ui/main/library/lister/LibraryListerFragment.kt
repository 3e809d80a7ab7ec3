/*
 * Shows a library's featured book categories as a vertical RecyclerView list, driven by a Moxy
 * presenter that Hilt injects and that is configured from this fragment's navigation arguments.
 * Moxy obtains the presenter through providesPresenter, which hands it the pager type and library
 * type before returning it. Book and category taps in the adapter go to the presenter. The view
 * callbacks declared by LibraryListerView then route to whichever parent fragment hosts this list.
 * Progress display is also left to the parent fragment.
 */
package ua.wellarix.ui.main.library.lister

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentLibraryListerBinding
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.library.pager.LibraryPagerFragment
import ua.wellarix.ui.main.popular.adapter.FeaturedBookCategoriesAdapter
import ua.wellarix.ui.main.popular.adapter.FeaturedBookCategoryItemDecoration
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType
import ua.wellarix.ui.main.popular.lister.PopularFragment

@AndroidEntryPoint
class LibraryListerFragment : Hilt_LibraryListerFragment(R.layout.fragment_library_lister), LibraryListerView {

    companion object {
        /**
         * Writes the arguments under the same keys that LibraryListerFragmentArgs.fromBundle
         * reads, so navArgs can parse them later; an instance created without this throws
         * IllegalArgumentException on first access to args.
         */
        fun newInstance(pagerType: LibraryPagerType, libraryType: String): LibraryListerFragment {
            val fragment = LibraryListerFragment()
            fragment.arguments = LibraryListerFragmentArgs(pagerType, libraryType).toBundle()
            return fragment
        }
    }

    private val binding by viewBinding(FragmentLibraryListerBinding::bind)

    /**
     * Parsed lazily from the fragment's arguments on first access; a missing or null key throws
     * there, not at creation.
     */
    private val args by navArgs<LibraryListerFragmentArgs>()

    /**
     * Assigned only in setUpRecyclerView, so setBookCategories before setUpViews throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FeaturedBookCategoriesAdapter

    /**
     * Filled by Hilt, then also set by Moxy's binder with whatever providesPresenter returns, so
     * both paths end with this same instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LibraryListerPresenter

    /**
     * Needs Hilt injection done and arguments present, because it reads the lateinit presenter and
     * args; the types are set before Moxy starts using the presenter.
     */
    @ProvidePresenter
    fun providesPresenter(): LibraryListerPresenter {
        presenter.setLibraryTypes(args.libraryPagerType, args.libraryType)
        return presenter
    }

    override fun getFragmentId(): Int = R.id.libraryLister

    override fun setUpViews() {
        setUpRecyclerView()
    }

    override fun setBookCategories(list: List<FeaturedBookCategoryEntity>) {
        adapter.setBookCategories(list)
    }

    /**
     * Only asks the presenter to reload; the resulting list arrives back through
     * setBookCategories.
     */
    override fun refresh() {
        presenter.loadLibraryBooks()
    }

    /**
     * Shows nothing when the parent is not a BaseMvpView or there is no parent.
     */
    override fun showProgress() {
        (parentFragment as? BaseMvpView)?.showProgress()
    }

    override fun hideProgress() {
        (parentFragment as? BaseMvpView)?.hideProgress()
    }

    /**
     * Lets a caller holding this fragment read the presenter's category details without reaching
     * the presenter itself.
     */
    fun formCategoryDetails(): List<DetailedCategoryEntity> {
        return presenter.formCategoryDetails()
    }

    override fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    ) {
        // Only LibraryPagerFragment and PopularFragment parents receive the request; under any
        // other parent, or none, the tap does nothing.
        when (parentFragment) {
            is LibraryPagerFragment -> {
                (parentFragment as? LibraryPagerFragment)?.openBookDetails(
                    bookId,
                    bookTitle,
                    bookImage,
                    bookAuthor,
                    bookType,
                    libraryId
                )
            }
            is PopularFragment -> {
                (parentFragment as? PopularFragment)?.openBookDetails(
                    bookId,
                    bookTitle,
                    bookImage,
                    bookAuthor,
                    bookType,
                    libraryId
                )
            }
        }
    }

    override fun openCategoryDetails(
        categoryId: String,
        categoryName: String,
        libraryPagerType: Int,
        libraryId: String
    ) {
        // Same routing as openBookDetails; the pager type arrives here as an Int, not as
        // LibraryPagerType.
        when (parentFragment) {
            is LibraryPagerFragment -> {
                (parentFragment as? LibraryPagerFragment)
                    ?.openCategoryDetails(categoryId, categoryName, libraryPagerType, libraryId)
            }
            is PopularFragment -> {
                (parentFragment as? PopularFragment)
                    ?.openCategoryDetails(categoryId, categoryName, libraryPagerType, libraryId)
            }
        }
    }

    private fun setUpRecyclerView() {
        // Both lambdas forward to the presenter, and libraryType from the arguments goes to the
        // adapter unchanged.
        adapter = FeaturedBookCategoriesAdapter(
            { book -> presenter.bookChosen(book) },
            { category -> presenter.categoryChosen(category) },
            args.libraryType
        )
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip re-measuring itself.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(FeaturedBookCategoryItemDecoration())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }
}
