/*
 * Shows a list of categories and opens the one the user picks. Moxy gets the presenter through
 * providesPresenter, which first passes it the navigation arguments. setUpViews builds the
 * adapter, whose row clicks go to the presenter. The presenter answers through setCategories and
 * openCategory. setCategories needs setUpViews to have run first, because the adapter is a
 * lateinit field.
 */
package ua.wellarix.ui.main.library.category

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentCategoriesBinding
import ua.wellarix.mobile.base.util.HorizontalDividerItemDecoration
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.library.adapter.CategoryAdapter

@AndroidEntryPoint
class CategoriesFragment : Hilt_CategoriesFragment(R.layout.fragment_categories), CategoriesView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CategoriesPresenter

    override fun getFragmentId(): Int = R.id.categories
    private val binding by viewBinding(FragmentCategoriesBinding::bind)

    private lateinit var adapter: CategoryAdapter

    private val args: CategoriesFragmentArgs by navArgs()

    /**
     * Runs when Moxy needs the presenter. It seeds the injected instance with the categories,
     * pager type and library type from the navigation arguments, so those arguments must already
     * be on the fragment.
     */
    @ProvidePresenter
    fun providesPresenter(): CategoriesPresenter {
        presenter.setCategories(
            categories = args.categories,
            pagerType = args.libraryPagerType,
            libraryType = args.libraryType
        )
        return presenter
    }

    override fun setUpViews() {
        // Row taps send the category id and title to the presenter rather than navigating here.
        adapter = CategoryAdapter { categoryId, categoryTitle ->
            presenter.categoryClicked(categoryId, categoryTitle)
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration(
                context = requireContext(),
                paddingStartSize = R.dimen.base_padding,
                null
            )
        )
        binding.recyclerView.adapter = adapter
    }

    override fun openCategory(
        categoryId: String,
        categoryTitle: String,
        pagerType: Int,
        libraryId: String
    ) {
        // pagerType arrives as an int and is turned back into a LibraryPagerType with
        // fromPosition, then passed with the library and category ids and the title to the lister
        // destination.
        val actions = CategoriesFragmentDirections.categoriesToCategoryLister(
            LibraryPagerType.fromPosition(pagerType),
            libraryId,
            categoryId,
            categoryTitle
        )
        navigate(actions)
    }

    override fun setCategories(categories: List<DetailedCategoryEntity>) {
        adapter.setCategories(categories)
    }

}
