/*
 * Shows the list of libraries in a RecyclerView inside a swipe-to-refresh layout and acts as the
 * Moxy view for MultipleLibrariesListerPresenter. Hilt injects the presenter instance, and
 * providesPresenter passes it the library type from the navigation arguments before Moxy binds it.
 * List taps and pull-to-refresh are forwarded to the presenter. The presenter in turn drives the
 * refresh spinner, the adapter contents and navigation through the view methods.
 */
package ua.wellarix.ui.main.library.multiple

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ua.wellarix.R
import ua.wellarix.databinding.FragmentMultipleLibrariesListerBinding
import ua.wellarix.ui.main.library.adapter.LibraryAdapter
import ua.wellarix.ui.main.library.adapter.LibraryItemDecoration
import ua.wellarix.ui.main.library.entity.LibraryEntity

@AndroidEntryPoint
class MultipleLibrariesListerFragment :
    Hilt_MultipleLibrariesListerFragment(R.layout.fragment_multiple_libraries_lister),
    MultipleLibrariesListerView {

    private val args: MultipleLibrariesListerFragmentArgs by navArgs()
    private val binding: FragmentMultipleLibrariesListerBinding by viewBinding(FragmentMultipleLibrariesListerBinding::bind)

    /**
     * Assigned only in setUpRecyclerView, so setUpViews must run before setLibraries; otherwise
     * reading this lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: LibraryAdapter

    @Inject
    @InjectPresenter
    lateinit var presenter: MultipleLibrariesListerPresenter

    @ProvidePresenter
    fun providesPresenter(): MultipleLibrariesListerPresenter {
        // args.libraryType is null when the navigation argument was not supplied, and that null is
        // passed on unchanged.
        presenter.setLibraryInfo(args.libraryType)

        return presenter
    }

    private fun setUpRecyclerView() {
        adapter = LibraryAdapter { presenter.libraryClicked(it) }

        binding.rvLibraries.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(LibraryItemDecoration())
            // The qualified reference is needed because, inside run, the bare name adapter
            // resolves to the RecyclerView's own adapter property.
            adapter = this@MultipleLibrariesListerFragment.adapter
        }
    }

    override fun getFragmentId(): Int = R.id.multipleLibraries

    override fun hideProgress() {
        // Progress is shown through the swipe refresh spinner, so showProgress and hideProgress
        // only toggle isRefreshing.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun openLibraryAccess(library: LibraryEntity) {
        navigate(
            MultipleLibrariesListerFragmentDirections.multipleLibrariesToLibraryAccess(library)
        )
    }

    override fun openLibraryAccessInclusive(library: LibraryEntity) {
        navigate(
            MultipleLibrariesListerFragmentDirections
                .libraryAccessToLibraryPagerInclusive(library)
        )
    }

    override fun setLibraries(librariesList: List<LibraryEntity>) {
        adapter.setLibraries(librariesList)
    }

    override fun setUpViews() {
        with(binding) {
            // Adds the top system window inset as padding so the first items are not drawn beneath
            // the status bar.
            rvLibraries.applySystemWindowInsetsToPadding(top = true)
            setUpRecyclerView()
            swipeRefreshLayout.run {
                // Sets the spinner's start and end offsets to two and four times base_padding_big;
                // for example, a 16-pixel dimension gives offsets of 32 and 64 pixels.
                setProgressViewOffset(
                    false,
                    resources.getDimensionPixelSize(R.dimen.base_padding_big) * 2,
                    resources.getDimensionPixelSize(R.dimen.base_padding_big) * 4
                )
                setOnRefreshListener {
                    presenter.loadLibraries()
                }
            }
        }
    }

    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }
}
