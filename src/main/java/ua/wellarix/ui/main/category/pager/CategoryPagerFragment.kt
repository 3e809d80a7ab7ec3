/*
 * Shows one category as a swipeable pager with a tab per library section, built by a
 * CategoryAdapter from the navigation arguments. Hilt injects the presenter, and the presenters
 * binder calls providesPresenter, which hands it the category id and name before returning it; the
 * library type goes only to the adapter.
 */
package ua.wellarix.ui.main.category.pager

import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ua.wellarix.R
import ua.wellarix.databinding.FragmentCategoryPagerBinding
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.category.adapter.CategoryAdapter

@AndroidEntryPoint
class CategoryPagerFragment : Hilt_CategoryPagerFragment(R.layout.fragment_category_pager),
    CategoryPagerView {

    private val args: CategoryPagerFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentCategoryPagerBinding::bind)

    private lateinit var adapter: CategoryAdapter

    @Inject
    @InjectPresenter
    lateinit var presenter: CategoryPagerPresenter

    /**
     * Reads the injected presenter, so injection has to have happened before Moxy calls this;
     * otherwise the lateinit access throws.
     */
    @ProvidePresenter
    fun providesPresenter(): CategoryPagerPresenter {
        presenter.setCategoryInfo(
            id = args.categoryId,
            name = args.categoryName
        )
        return presenter
    }

    override fun getFragmentId(): Int = R.id.categoryPager

    override fun setUpViews() {
        setUpViewPager()
    }

    private fun setUpViewPager() = with(binding) {
        adapter = CategoryAdapter(this@CategoryPagerFragment, args.categoryId, args.libraryType)
        // Must be set before the mediator below is attached, because attach needs the pager's
        // adapter to create the tabs.
        viewPager.adapter = adapter
        // Keeps pages up to two positions on either side of the current one alive, so switching
        // tabs does not rebuild them.
        viewPager.offscreenPageLimit = 2
        // The book tab gets the "books" title, every other tab the "audiobooks" one
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                LibraryPagerType.BOOK.position -> {
                    tab.text = resources.getString(R.string.books)
                }
                else -> {
                    tab.text = resources.getString(R.string.audiobooks)
                }
            }
        }.attach()
    }
}
