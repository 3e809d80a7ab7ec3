/*
 * Shows a web page inside a Hilt-injected fragment run by a Moxy presenter. The URL comes from the
 * navigation arguments. providesPresenter hands it to the presenter, and on first view attach the
 * presenter calls loadUrl back on this fragment. setUpViews only configures the web view's
 * settings.
 */
package ua.wellarix.mobile.web

import android.annotation.SuppressLint
import android.webkit.WebSettings
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.web.databinding.FragmentWebViewBinding

/**
 * Hilt powered Android component with a [WebPresenter] inside.
 */
@AndroidEntryPoint
class WebFragment :
    WebView,
    Hilt_WebFragment(R.layout.fragment_web_view) {

    /**
     * navArgs reads this lazily through WebFragmentArgs.fromBundle, so a missing or null link_url
     * throws on first access.
     */
    private val args: WebFragmentArgs by navArgs()

    @Inject
    @InjectPresenter
    lateinit var presenter: WebPresenter

    private val binding: FragmentWebViewBinding by viewBinding(FragmentWebViewBinding::bind)

    @ProvidePresenter
    fun providesPresenter(): WebPresenter {
        // The URL must be set before the presenter is returned. The presenter reads it in
        // onFirstViewAttach, and without it no page loads.
        presenter.setUrl(args.linkUrl)
        return presenter
    }

    override fun getFragmentId(): Int = R.id.webView

    override fun setUpViews() {
        setUpWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        // In compatibility mode the web view may load some insecure subresources on secure pages.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.settings.javaScriptEnabled = true
    }

    override fun loadUrl(linkUrl: String) {
        binding.webView.loadUrl(linkUrl)
    }
}
