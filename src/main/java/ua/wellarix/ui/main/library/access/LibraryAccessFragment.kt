/*
 * Shows the access screen for a library as a Moxy view whose presenter, injected by Hilt, receives
 * the library and inclusive flag from the navigation arguments. The presenter drives the screen
 * through the view callbacks: it toggles the progress state, fills the logo, description and
 * background, shows or hides the info button, and picks a navigation target. The two buttons only
 * forward their clicks back to the presenter. The background has two modes, image with shadow or
 * solid colour, and each setter shows one and hides the other.
 */
package ua.wellarix.ui.main.library.access

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentLibraryAccessBinding
import ua.wellarix.mobile.domain.util.EMPTY

@AndroidEntryPoint
class LibraryAccessFragment : Hilt_LibraryAccessFragment(R.layout.fragment_library_access), LibraryAccessView {

    /**
     * The same instance is both injected and registered with Moxy, so providesPresenter can hand
     * it out only after injection has set it.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: LibraryAccessPresenter

    private val binding by viewBinding(FragmentLibraryAccessBinding::bind)

    private val args: LibraryAccessFragmentArgs by navArgs()

    override fun getFragmentId(): Int = R.id.libraryAccess

    @ProvidePresenter
    fun providesPresenter(): LibraryAccessPresenter {
        // Passing the navigation arguments before returning gives the presenter its library data
        // before Moxy attaches the view to it.
        presenter.setLibraryInfo(args.library, args.inclusive)
        return presenter
    }

    override fun hideProgress() {
        with(binding) {
            progress.visibility = View.GONE
            btnEnterPromoCode.visibility = View.VISIBLE
            btnMoreInfo.visibility = View.VISIBLE
            shadow.visibility = View.VISIBLE
            ivBackground.visibility = View.VISIBLE
            solidBackground.visibility = View.VISIBLE
        }
    }

    /**
     * The background layers become INVISIBLE rather than GONE, so they keep their layout space
     * while the spinner shows; the buttons are removed entirely.
     */
    override fun showProgress() {
        with(binding) {
            progress.visibility = View.VISIBLE
            btnEnterPromoCode.visibility = View.GONE
            btnMoreInfo.visibility = View.GONE
            shadow.visibility = View.INVISIBLE
            ivBackground.visibility = View.INVISIBLE
            solidBackground.visibility = View.INVISIBLE
        }
    }

    override fun openWeb(link: String) {
        navigate(LibraryAccessFragmentDirections.libraryAccessToWebView(link))
    }

    override fun openPromoCodeEditor(libraryId: String) {
        navigate(LibraryAccessFragmentDirections.libraryAccessToPromoCode(true, libraryId))
    }

    override fun setUpViews() {
        with(binding) {
            // OR-ing adds the underline flag while keeping any paint flags already set.
            btnMoreInfo.paintFlags = btnMoreInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            btnEnterPromoCode.setOnClickListener {
                presenter.enterPromoCodeBtnClicked()
            }
            btnMoreInfo.setOnClickListener {
                presenter.moreInfoBtnClicked()
            }
        }
    }

    override fun setLibraryLogo(logo: String) {
        with(binding.ivLogo) {
            // Coil loads the logo asynchronously and puts it into this ImageView when the request
            // finishes.
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(logo)
                    .target(this)
                    .build()
            )
        }
    }

    override fun setLibraryDescription(description: String?) {
        // A null description clears the text instead of leaving what was shown before.
        binding.tvDescription.text = description ?: String.EMPTY
    }

    override fun setLibraryBackgroundImage(background: String) {
        with(binding) {
            ivBackground.apply {
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(background)
                        .target(this)
                        .build()
                )
            }
            // Image mode shows the picture and its shadow and removes the solid colour layer, the
            // opposite of setLibraryBackgroundColor.
            ivBackground.visibility = View.VISIBLE
            shadow.visibility = View.VISIBLE
            solidBackground.visibility = View.GONE
        }
    }

    override fun setLibraryBackgroundColor(color: String) {
        binding.apply {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse.
            solidBackground.setBackgroundColor(Color.parseColor(color))
            // The image view stays INVISIBLE, keeping its space, while the shadow is removed.
            ivBackground.visibility = View.INVISIBLE
            shadow.visibility = View.GONE
            solidBackground.visibility = View.VISIBLE
        }
    }

    /**
     * Both pager methods take the same id and differ only in the navigation action, which the
     * presenter chooses between.
     */
    override fun openLibraryPager(libraryId: String) {
        navigate(LibraryAccessFragmentDirections.libraryAccessToLibraryPager(libraryId))
    }

    override fun openLibraryPagerInclusive(libraryId: String) {
        navigate(LibraryAccessFragmentDirections.libraryAccessToLibraryPagerInclusive(libraryId))
    }

    override fun showMoreBtn(text: String) {
        binding.btnMoreInfo.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    /**
     * GONE removes the button from the layout; showMoreBtn makes it visible again with new text.
     */
    override fun hideMoreBtn() {
        binding.btnMoreInfo.visibility = View.GONE
    }
}
