/*
 * Hosts a tabbed pager of user-book lists, with pages supplied by UserBooksAdapter and tab titles
 * chosen from ReadinglistType. The presenter owns the decisions about authentication and tells the
 * view, through the view interface, to open the auth screen, open the purchased-books notice or
 * show a guest sign-in snackbar. The snackbar's sign-in action and checkAuthState calls from
 * outside are passed back to the presenter.
 */
package ua.wellarix.ui.main.userbooks.pager.readinglist

import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.LENGTH_SHORT
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentUserBooksPagerBinding
import ua.wellarix.ui.main.userbooks.adapter.UserBooksAdapter
import ua.wellarix.ui.main.userbooks.adapter.UserBooksAdapter.Companion.ReadinglistType

@AndroidEntryPoint
class UserBooksPagerFragment :
    Hilt_UserBooksPagerFragment(R.layout.fragment_user_books_pager), UserBooksPagerView {

    private val binding by viewBinding(FragmentUserBooksPagerBinding::bind)

    private lateinit var adapter: UserBooksAdapter

    @Inject
    @InjectPresenter
    lateinit var presenter: UserBooksPagerPresenter

    override fun getFragmentId(): Int = R.id.userBooksPager

    override fun setUpViews() {
        adapter = UserBooksAdapter(this)
        binding.viewPager.adapter = adapter
        // This keeps one neighbouring page alive on each side of the current page, so switching to
        // an adjacent tab does not rebuild it.
        binding.viewPager.offscreenPageLimit = 1
        // Swiping is turned off, so pages change only when a tab is tapped through the mediator.
        binding.viewPager.isUserInputEnabled = false
        // The adapter has to be set before attach, because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter yet.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            setTabText(tab, position)
        }.attach()
    }

    override fun checkAuthState() {
        presenter.checkAuthState()
    }

    @ProvidePresenter
    fun providesPresenter() = presenter

    override fun openAuthInclusive() {
        navigate(UserBooksPagerFragmentDirections.toAuth())
    }

    override fun openPurchasedBooksNotice() {
        navigate(UserBooksPagerFragmentDirections.userBooksPagerToPurchasedBooksNotice())
    }

    override fun showGuestWarningSnackBar() {
        Snackbar
            .make(binding.root, R.string.guest_sign_in_warning, LENGTH_SHORT)
            .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue))
            .setAction(R.string.sign_in, ::onSignInClicked)
            .apply {
                // The snackbar is anchored above the bottom navigation so the bar does not cover
                // it. setAnchorView with an id throws if no view with that id is found.
                setAnchorView(R.id.main_bottom_navigation)
                show()
            }
    }

    /**
     * The view parameter is not used here. It exists so that this function fits the
     * View.OnClickListener reference passed to setAction.
     */
    private fun onSignInClicked(view: View) {
        presenter.signInBtnClicked()
    }

    private fun setTabText(tab: TabLayout.Tab, position: Int) {
        tab.text = resources.getString(
            when (ReadinglistType.fromPositionValue(position)) {
                ReadinglistType.READINGLIST -> R.string.current
                ReadinglistType.WISHLIST -> R.string.wish_list
                else -> R.string.purchased_books
            }
        )
    }
}
