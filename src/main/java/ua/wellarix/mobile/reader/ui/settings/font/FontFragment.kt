/*
 * Shows the list of available reader fonts and passes taps back to the presenter. Hilt injects the
 * presenter, and Moxy takes that same instance through providesPresenter. The presenter then
 * drives this screen through FontView: progress, the font list and the broadcast request. The
 * lateinit adapter must be built in setUpViews before setAvailableFonts arrives.
 */
package ua.wellarix.mobile.reader.ui.settings.font

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.base.util.HorizontalDividerItemDecoration
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.databinding.FragmentFontBinding
import ua.wellarix.mobile.reader.ui.settings.adapter.FontAdapter
import ua.wellarix.mobile.reader.ui.settings.entity.FontEntity

@AndroidEntryPoint
class FontFragment : Hilt_FontFragment(R.layout.fragment_font), FontView {
    override fun getFragmentId() = R.id.font
    private val binding by viewBinding(FragmentFontBinding::bind)

    /**
     * Hilt fills this field, and Moxy reads it through providesPresenter below, so both share one
     * instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: FontPresenter

    @ProvidePresenter
    fun providesPresenter(): FontPresenter {
        return presenter
    }

    private lateinit var adapter: FontAdapter

    override fun setUpViews() {
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        // Each click sends the chosen font id to the presenter, which saves it and requests the
        // broadcast.
        adapter = FontAdapter {
            presenter.onFontChosen(it)
        }

        binding.rvFont.setHasFixedSize(true)
        binding.rvFont.addItemDecoration(HorizontalDividerItemDecoration(requireContext(), R.dimen.base_padding, null))
        binding.rvFont.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFont.adapter = adapter
    }

    override fun showProgress() {
        binding.rvFont.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.rvFont.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
    }

    /**
     * The stored font id travels with the list so the adapter knows the current choice.
     */
    override fun setAvailableFonts(fonts: List<FontEntity>, chosenFontId: Long) {
        adapter.setFonts(fonts, chosenFontId)
    }

    /**
     * Other components learn about the new font from this broadcast, so the action and extra key
     * must match their receivers.
     */
    override fun sendFontChangedBroadcast(fontId: Long) {
        requireContext().sendBroadcast(Intent("ua.wellarix.FontChangedBroadcast").apply {
            putExtra("ua.wellarix.FontChangedBroadcast.Id", fontId)
        })
    }
}
