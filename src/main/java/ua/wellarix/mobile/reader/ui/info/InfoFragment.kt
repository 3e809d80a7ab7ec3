/*
 * Shows a tabbed pager built from the book passed in the navigation arguments, and reports each
 * page change to the presenter so it can update the toolbar title. Tab labels and the presenter's
 * titles use the same position-to-string mapping, with any position other than the content or
 * bookmark one labelled as notes.
 */
package ua.wellarix.mobile.reader.ui.info

import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.databinding.FragmentInfoPagerBinding
import ua.wellarix.mobile.reader.ui.info.adapter.InfoAdapter

@AndroidEntryPoint
class InfoFragment : Hilt_InfoFragment(R.layout.fragment_info_pager), InfoView {

    @InjectPresenter
    @Inject
    lateinit var presenter: InfoPresenter

    @ProvidePresenter
    fun providesPresenter(): InfoPresenter = presenter

    /**
     * Read lazily from the fragment's arguments; book_content must be present by the time
     * setUpViewPager runs, or InfoFragmentArgs.fromBundle throws.
     */
    private val args : InfoFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentInfoPagerBinding::bind)

    private lateinit var adapter: InfoAdapter

    override fun getFragmentId(): Int = R.id.info

    override fun setUpViews() {
        setUpViewPager()
    }

    private fun setUpViewPager() {
        adapter = InfoAdapter(this, args.bookContent)
        binding.viewPager.adapter = adapter
        // With swiping off, pages change only through tab taps, which the mediator turns into page
        // changes.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.viewPagerPageSelected(position)
            }
        })

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = when (position) {
                InfoAdapter.Companion.InfoPagerType.CONTENT.position -> resources.getString(R.string.contents)
                InfoAdapter.Companion.InfoPagerType.BOOKMARK.position -> resources.getString(R.string.bookmarks)
                else -> resources.getString(R.string.notes)
            }
        }.attach()
    }
}
