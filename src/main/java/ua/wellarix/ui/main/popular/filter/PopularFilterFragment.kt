/*
 * Shows the featured-list filter rows and reports changes back to the screen underneath. A tap on
 * a row goes to the presenter, which stores the new library choice, pushes a rebuilt list through
 * setFilterItems, and then calls setFiltersChangedResult.
 */
package ua.wellarix.ui.main.popular.filter

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentPopularFilterBinding
import ua.wellarix.mobile.base.util.HorizontalDividerItemDecoration
import ua.wellarix.ui.main.popular.adapter.FeaturedFilterAdapter
import ua.wellarix.ui.main.popular.entity.FeaturedFilterEntity

@AndroidEntryPoint
class PopularFilterFragment :
    Hilt_PopularFilterFragment(R.layout.fragment_popular_filter),
    PopularFilterView {
    /**
     * Hilt injects the presenter, and providesPresenter hands that same instance to Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PopularFilterPresenter

    private val binding: FragmentPopularFilterBinding by viewBinding(FragmentPopularFilterBinding::bind)

    private lateinit var adapter: FeaturedFilterAdapter

    override fun getFragmentId(): Int = R.id.popularFilter

    @ProvidePresenter
    fun providesPresenter() = presenter

    override fun setUpViews() {
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        // The presenter decides from the stored library, not from the tapped entity's isChecked.
        adapter = FeaturedFilterAdapter {
            presenter.filterStateChanged(it)
        }
        binding.rvFilter.apply {
            setHasFixedSize(true)
            addItemDecoration(
                HorizontalDividerItemDecoration(
                    requireContext(),
                    R.dimen.filter_divider_margin,
                    null
                )
            )
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PopularFilterFragment.adapter
        }
    }

    override fun setFilterItems(list: List<FeaturedFilterEntity>) {
        adapter.setFilterItems(list)
        // Refreshes the dividers so they are laid out against the new rows.
        binding.rvFilter.invalidateItemDecorations()
    }

    override fun setFiltersChangedResult() {
        // The bundle carries only a true flag, not the selection, so whoever listens under
        // FILTERS_REQUEST_KEY must reload the stored filter itself.
        setFragmentResult(
            FILTERS_REQUEST_KEY,
            Bundle().apply {
                putBoolean(FILTERS_CHANGED_KEY, true)
            }
        )
    }

    companion object {
        const val FILTERS_REQUEST_KEY = "FILTERS_RESULT"
        const val FILTERS_CHANGED_KEY = "FILTERS_CHANGED"
    }
}
