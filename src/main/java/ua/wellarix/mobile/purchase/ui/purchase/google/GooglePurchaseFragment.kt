/*
 * Shows a full-screen bottom sheet that lists subscription products and runs their purchase
 * through either Google Play Billing or the Ixrolia Google Pay flow. Adapter clicks go to the
 * presenter, which calls back into this view to show progress, fill the list, launch a payment
 * flow or publish a result. Billing updates, Ixrolia callbacks and a local broadcast all feed
 * their outcomes back to the presenter. The billing listener and the broadcast receiver are
 * attached in registerReceivers, and the billing listener is detached in unregisterReceivers.
 */
package ua.wellarix.mobile.purchase.ui.purchase.google

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.ixrolia.android.Ixrolia
import com.ixrolia.android.GooglePayCall
import com.ixrolia.android.Order
import com.ixrolia.android.Receipt
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.base.util.openFullScreen
import ua.wellarix.mobile.purchase.R
import ua.wellarix.mobile.purchase.databinding.FragmentGooglePurchaseBinding
import ua.wellarix.mobile.purchase.ui.purchase.adapter.GooglePurchaseAdapter
import ua.wellarix.mobile.purchase.ui.purchase.adapter.GoogleSubscriptionItemDecoration
import ua.wellarix.mobile.purchase.ui.purchase.entity.GooglePurchaseEntity
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient

@AndroidEntryPoint
class GooglePurchaseFragment :
    Hilt_GooglePurchaseFragment(R.layout.fragment_google_purchase),
    GooglePurchaseView,
    PurchasesUpdatedListener,
    Ixrolia.GooglePayCallback,
    Ixrolia.PayCallback {

    companion object {

        /**
         * Keys of the fragment-result bundle that setPurchaseResult publishes under
         * PURCHASE_RESULT_REQUEST_KEY.
         */
        const val PURCHASE_ID_KEY = "PURCHASE_ID"
        const val PURCHASE_TYPE_KEY = "PURCHASE_TYPE"
        const val PURCHASE_RESULT_REQUEST_KEY = "PURCHASE_RESULT"
    }

    private val binding: FragmentGooglePurchaseBinding by viewBinding(FragmentGooglePurchaseBinding::bind)
    private val args: GooglePurchaseFragmentArgs by navArgs()
    private lateinit var adapter: GooglePurchaseAdapter

    @Inject
    lateinit var billingClient: ApplicationAwareBillingClient

    @Inject
    @InjectPresenter
    lateinit var presenter: GooglePurchasePresenter

    @Inject
    lateinit var ixrolia: Ixrolia

    /**
     * Passes the payment result carried by the local broadcast to the presenter; a null intent
     * yields null for both values, and a missing result-code extra yields -1.
     */
    private val purchaseBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.purchaseInfoReceived(
                intent?.getIntExtra("ua.wellarix.PurchaseInfoState.Updated.ResultCode", -1),
                intent?.getParcelableExtra("ua.wellarix.PurchaseInfoState.Updated.Data"),
            )
        }
    }

    /**
     * The cast expects the base class to build a BottomSheetDialog, and it throws
     * ClassCastException if it does not.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).openFullScreen()

    override fun getFragmentId(): Int = R.id.googlePurchaseLister

    override fun setUpViews() {
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() = with(binding) {
        // The first callback starts a purchase of the clicked item and the second asks to cancel
        // it; both only forward to the presenter.
        adapter = GooglePurchaseAdapter(
            { skuDetails ->
                presenter.purchaseBtnClicked(skuDetails)
            },
            { skuDetails ->
                presenter.cancelBtnClicked(skuDetails)
            },
        )
        rvSubscriptions.layoutManager = LinearLayoutManager(requireContext())
        rvSubscriptions.setHasFixedSize(true)
        rvSubscriptions.addItemDecoration(GoogleSubscriptionItemDecoration())
        rvSubscriptions.adapter = adapter
    }

    /**
     * Progress and list are shown one at a time; hideProgress reverses both flags.
     */
    override fun showProgress() = with(binding) {
        rvSubscriptions.isVisible = false
        progress.isVisible = true
    }

    override fun hideProgress() = with(binding) {
        rvSubscriptions.isVisible = true
        progress.isVisible = false
    }

    override fun setSubscriptions(subscriptions: List<GooglePurchaseEntity>) {
        adapter.setSubscriptions(subscriptions)
    }

    /**
     * Play Billing path: the result arrives later through onPurchasesUpdated once this fragment is
     * registered as listener.
     */
    override fun launchBillingFlow(billingFlowParams: BillingFlowParams) {
        billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
    }

    override fun launchBillingFlow(order: Order) {
        // On devices without Google Pay support this overload does nothing, so the presenter gets
        // no callback for that order.
        if (Ixrolia.supportsGooglePay(requireContext())) {
            ixrolia.googlePayInitialize(order, requireActivity(), 100500, this)
        }
    }

    /* Treat result of specific activity for payment */

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Only an OK code with a non-empty list counts as fresh purchases; a cancel, an error or
        // an empty OK result falls back to the subscriptions the client currently reports, and
        // that list may be null.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            presenter.handlePurchases(purchases)
        } else {
            presenter.handleSubscriptionPurchases(
                billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList,
            )
        }
    }

    override fun onGooglePayInitialized(googlePayCall: GooglePayCall?) {
        presenter.onGooglePayInitialized(googlePayCall)
    }

    override fun onPaidProcessed(receipt: Receipt?) {
        presenter.handlePurchase(receipt)
    }

    override fun onPaidFailure(e: Ixrolia.Exception?) {
        // A failure reaches the same presenter method as a success, with a null receipt plus the
        // exception.
        presenter.handlePurchase(null, e)
    }

    override fun purchasedInfoReceived(resultCode: Int?, data: Intent?) {
        // Completion needs the GooglePayCall the presenter kept from onGooglePayInitialized, so
        // nothing happens when none is stored; a null result code is sent as 0.
        presenter.googlePayCallInfo()?.let { googlePayCall ->
            if (!ixrolia.googlePayComplete(resultCode ?: 0, data, googlePayCall, this)) {
                // When Ixrolia does not accept the result, the presenter is told the purchase
                // produced no receipt.
                presenter.handlePurchase(null)
            }
        }
    }

    override fun openAuthInclusive() {
        navigate(GooglePurchaseFragmentDirections.toAuth())
    }

    /**
     * The product id may be null; listeners read both values with the key constants from the
     * companion object.
     */
    override fun setPurchaseResult(purchaseProductId: String?, purchaseType: String) {
        val bundle = Bundle().apply {
            putString(PURCHASE_ID_KEY, purchaseProductId)
            putString(PURCHASE_TYPE_KEY, purchaseType)
        }
        setFragmentResult(PURCHASE_RESULT_REQUEST_KEY, bundle)
    }

    /**
     * Subscriptions are cancelled in the Play Store account page, not inside the app.
     */
    override fun openSubscriptionCancellation() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/account/subscriptions"),
            ),
        )
    }

    @ProvidePresenter
    fun providesPresenter(): GooglePurchasePresenter {
        // Moxy obtains the presenter here, so the navigation arguments are pushed into the
        // injected instance before it is handed back.
        presenter.setProductPurchaseInfo(
            args.productIdToPurchase,
            args.productTitleToPurchase,
            args.productPriceToPurchase,
            args.productToPurchaseAvailableWithSubscription,
        )
        return presenter
    }

    override fun registerReceivers() {
        // The billing listener is attached before the receiver, so it stays attached even if
        // receiver registration throws.
        billingClient.registerPurchasesUpdateListener(this)
        runCatching {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; runCatching
            // discards any registration exception.
            ContextCompat.registerReceiver(
                requireContext(),
                purchaseBroadcast,
                IntentFilter("ua.wellarix.PurchaseInfoState.Updated"),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
    }

    override fun unregisterReceivers() {
        runCatching {
            // runCatching discards any exception thrown while detaching.
            billingClient.unregisterPurchasesUpdateListener(this)
        }
    }
}
