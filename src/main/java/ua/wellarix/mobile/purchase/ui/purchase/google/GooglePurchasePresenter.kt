/*
 * Runs a purchase screen offering store subscriptions from Google Play Billing and a single book
 * bought through the Ixrolia payment SDK. On first attach it loads subscription SKUs from
 * UserInteractor, queries their details with this presenter as the listener, and builds the
 * displayed list in onSkuDetailsResponse, adding the book entry when setProductPurchaseInfo
 * supplied one. A click routes to either a billing flow with SkuDetails or an Ixrolia Order, both
 * launched by the view. Results come back through handlePurchases or handlePurchase, which save
 * the purchase through UserInteractor and report success or map failures to view commands. The
 * product id, title, price and subscription flag are shared state, so setProductPurchaseInfo must
 * run before the list is built or a purchase starts.
 */
package ua.wellarix.mobile.purchase.ui.purchase.google

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.ixrolia.android.Ixrolia
import com.ixrolia.android.Currency
import com.ixrolia.android.GooglePayCall
import com.ixrolia.android.Order
import com.ixrolia.android.Receipt
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import timber.log.Timber
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.enums.LibraryPaymentType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.ForbiddenError
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.user.ProductPurchaseError
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.exception.user.UsedByAnotherUserError
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.removePhoneNumberPlusSymbol
import ua.wellarix.mobile.purchase.R
import ua.wellarix.mobile.purchase.ui.purchase.entity.GooglePurchaseEntity
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient
import ua.wellarix.mobile.purchase.util.toOrderLocale

@InjectViewState
class GooglePurchasePresenter @Inject constructor(
    private val billingClient: ApplicationAwareBillingClient,
    private val userInteractor: UserInteractor,
    private val analytics: FirebaseAnalytics,
    private val context: Context,
    private val mapSkuDetailsDto: (List<SkuDetails>) -> List<GooglePurchaseEntity>
) : BaseMvpPresenter<GooglePurchaseView>(), SkuDetailsResponseListener {

    companion object {
        /**
         * Ixrolia failure code that handlePurchase treats like a received receipt and re-checks
         * with the server instead of showing an error.
         */
        const val RC_GOOGLE_PAY = 100500
        const val DUPLICATE_ORDER_ID_ERROR_CODE = 1013
    }

    /**
     * Set by onGooglePayInitialized and exposed by googlePayCallInfo; handlePurchase clears it
     * once any result arrives.
     */
    private var googlePayCall: GooglePayCall? = null
    private var productPrice = 0.0f
    var productIdToPurchase = String.EMPTY
    private var productTitle = String.EMPTY
    /**
     * Defaults to true, so SKU details are listed unless the caller explicitly passes false.
     */
    private var isProductToPurchaseAvailableWithSubscription = true

    private fun billingNoProductsFound(message: String?) {
        Timber.e("billingNotProductsFound: Something went wrong with billing products query $message")
    }

    /**
     * Always hides progress first, so any failing path leaves no spinner; auth failures sign out
     * or reopen authentication instead of showing a message, and unlisted failures change nothing
     * else.
     */
    private fun checkFailure(failure: Failure) {
        viewState.hideProgress()

        when (failure) {
            is Failure.UnknownError,
            is Failure.ServerError,
            is Failure.GeneralError,
            is ResourceNotFoundError -> viewState.showError(R.string.something_went_wrong_error)
            is ProductPurchaseError -> viewState.showError(R.string.product_purchase_error)
            is UsedByAnotherUserError -> viewState.showError(R.string.used_by_another_user_error)
            is NotAuthorizedError -> viewState.signOutUser()
            is ForbiddenError -> viewState.openAuthInclusive()
            else -> Unit
        }
    }


    /**
     * Registers the book purchase with the backend under the same order id sent to Ixrolia; only
     * on success does it log analytics, vibrate, hand the product id back as a purchase result and
     * close the screen.
     */
    private suspend fun checkReceiptInfo() {
        viewState.showProgress()

        val response = userInteractor.saveUserProductPurchase(getFondyOrderId())

        when (response) {
            is Either.Left -> {
                checkFailure(response.a)
            }
            is Either.Right -> {
                val params = Bundle()
                params.putString("product", productTitle)
                params.putFloat("cost", productPrice)
                params.putString("currency", "UAH")
                analytics.logEvent("iw_order_book_success", params)
                viewState.vibrate()
                viewState.setPurchaseResult(productIdToPurchase, LibraryPaymentType.PURCHASE.type)
                viewState.dismiss()
            }
        }
    }

    /**
     * Converts the price to whole kopecks, dropping any fraction, for example 12.5f becomes 1250.
     */
    private fun getFondyAmount(): Int {
        val kopecks =
            productPrice * 100
        return kopecks.toInt()
    }

    /**
     * The id is built only from product id and username without a plus sign, so repeated attempts
     * for the same product and user produce the same id, for example "book1" and "+380..." give
     * "book1380...".
     */
    private fun getFondyOrderId(): String = "$productIdToPurchase${  userInteractor.username.removePhoneNumberPlusSymbol()}"

    private fun handlePurchaseItemsAvailability(subscriptionsList: List<String>) {
        // Results arrive asynchronously in onSkuDetailsResponse because this presenter is passed
        // as the listener.
        billingClient.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder()
                .setSkusList(subscriptionsList)
                .setType(BillingClient.SkuType.SUBS)
                .build(), this
        )
    }

    /**
     * Starts the list pipeline: backend SKU ids, then store details, then onSkuDetailsResponse; a
     * backend failure stops it there with an error.
     */
    private fun loadItemsToPurchase() {
        launch {
            viewState.showProgress()

            val response = userInteractor.loadActiveSubscriptionProductsSKU()

            when (response) {
                is Either.Left -> {
                    checkFailure(response.a)
                }
                is Either.Right -> {
                    handlePurchaseItemsAvailability(response.b.toMutableList())
                }
            }
        }
    }

    private fun purchaseBookProduct() {
        // Guests cannot buy a book and are sent to authentication instead of starting an order.
        if (!userInteractor.isUserSignedInAsGuest()) {
            val params = Bundle()
            params.putString("product", productTitle)
            params.putFloat("cost", productPrice)
            analytics.logEvent("iw_start_order_book", params)

            // Amount in kopecks, UAH and the shared order id; the title doubles as the order
            // description.
            val order = Order(
                getFondyAmount(),
                Currency.UAH,
                getFondyOrderId(),
                productTitle
            )

            val currentLocale = Locale.getDefault()
            order.setLang(currentLocale.toOrderLocale())
            // The username travels with the order as merchant data so the server callback can
            // match the payment to the user.
            order.setMerchantData(userInteractor.username)
            order.setServerCallbackUrl(
                "https://mobile.bookstore.example/user/product/google/notification"
            )
            order.setDelayed(true)
            // 700 days is 60,480,000 seconds, which fits in an Int.
            order.setLifetime(TimeUnit.DAYS.toSeconds(700).toInt())
            order.setProductId(productIdToPurchase)

            viewState.launchBillingFlow(order)
        } else {
            viewState.openAuthInclusive()
        }
    }

    /**
     * Decides between a fresh subscription and a plan change based on the user's current active
     * subscription.
     */
    private suspend fun purchaseSubscription(skuDetails: SkuDetails) {
        val params = Bundle()
        params.putString("product", productTitle)
        params.putString("tariff_plan", skuDetails.subscriptionPeriod)
        params.putString("cost", skuDetails.price)
        analytics.logEvent("iw_start_order_subscribe", params)

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)

        val userSubscription = userInteractor.findActiveWellarixSubscription(true)

        // Handles the purchase flow for:
        // 1. no active subscription
        // 2. an active subscription being changed to another plan
        when (userSubscription) {
            is Either.Left -> {
                // A not-found error means the user has no active subscription, so a plain flow
                // starts rather than an error.
                if (userSubscription.a is ResourceNotFoundError) {
                    viewState.launchBillingFlow(billingFlowParams.build())
                } else {
                    checkFailure(userSubscription.a)
                }
            }
            is Either.Right -> {
                val params =
                    if (skuDetails.sku != userSubscription.b.storeSubscriptionId && userSubscription.b.storeSubscriptionToken.isNotEmpty()) {
                        billingFlowParams.setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldSkuPurchaseToken(userSubscription.b.storeSubscriptionToken)
                                .build()
                        )
                    } else {
                        billingFlowParams
                    }

                viewState.launchBillingFlow(params.build())
            }
        }
    }

    override fun attachView(view: GooglePurchaseView?) {
        super.attachView(view)

        // Receivers are registered after the view attaches and removed in detachView before it
        // detaches, keeping the pair balanced.
        viewState.registerReceivers()
    }

    override fun detachView(view: GooglePurchaseView?) {
        viewState.unregisterReceivers()

        super.detachView(view)
    }

    fun googlePayCallInfo(): GooglePayCall? {
        return googlePayCall
    }

    /**
     * Receives the Ixrolia payment outcome; a receipt and an exception are each checked, so both
     * being present runs both branches.
     */
    fun handlePurchase(receipt: Receipt?, exception: Ixrolia.Exception? = null) {
        launch {
            // Clears the pending Google Pay call so googlePayCallInfo reports none after any
            // result.
            googlePayCall = null

            viewState.hideProgress()

            if (receipt != null) {
                checkReceiptInfo()
            }

            if (exception != null) {
                when (exception) {
                    is Ixrolia.Exception.Failure -> {
                        if (exception.errorCode == DUPLICATE_ORDER_ID_ERROR_CODE) {
                            checkReceiptInfo()
                        } else {
                            checkFailure(ProductPurchaseError)
                            Timber.e("fondyException: ${exception.message} errorCode=${exception.errorCode} requestId=${exception.requestId}")
                        }
                    }
                    is Ixrolia.Exception.GooglePayFailure -> {
                        Timber.e("fondyException: ${exception.message} status=${exception.status}")
                    }
                    else -> {
                        Timber.e("fondyException: ${exception.message}")
                        checkFailure(Failure.UnknownError)
                    }
                }
            }
        }
    }

    fun handlePurchases(purchasesList: List<Purchase>?) {
        handleSubscriptionPurchases(purchasesList)
    }

    /**
     * Saves each store purchase in turn; null or empty input only hides progress.
     */
    fun handleSubscriptionPurchases(purchases: List<Purchase>?) {
        launch {
            viewState.hideProgress()
            purchases?.forEach { purchase ->
                viewState.showProgress()

                val response = userInteractor.saveUserSubscriptionPurchase(
                    purchase.purchaseToken,
                    purchase.skus.getOrNull(0) ?: String.EMPTY
                )

                when (response) {
                    is Either.Left -> {
                        checkFailure(response.a)
                    }
                    is Either.Right -> {
                        // Reloads the list so the new subscription shows as current.
                        loadItemsToPurchase()
                        viewState.vibrate()

                        // A true result from the save is logged as a trial subscription.
                        if (response.b) {
                            analytics.logEvent("iw_subscribe_trial", null)
                        }

                        viewState.setPurchaseResult(
                            productIdToPurchase,
                            LibraryPaymentType.SUBSCRIPTION.type
                        )
                        // The screen closes only when it was opened for a specific product;
                        // otherwise it stays on the refreshed list.
                        if (productIdToPurchase.isNotEmpty()) {
                            viewState.dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadItemsToPurchase()
    }

    fun onGooglePayInitialized(result: GooglePayCall?) {
        googlePayCall = result
    }

    override fun onSkuDetailsResponse(
        result: BillingResult,
        skuDetailsList: List<SkuDetails>?
    ) {
        launch {
            // When the product is not available with a subscription, store SKUs are ignored and
            // only the book entry can be shown.
            var purchaseList: MutableList<GooglePurchaseEntity> = if (isProductToPurchaseAvailableWithSubscription) {
                mapSkuDetailsDto(skuDetailsList ?: emptyList())
                    .toMutableList()
            } else {
                mutableListOf()
            }

            purchaseList.onEach { googlePurchaseEntity ->
                val isUserCurrentlySubscribed = googlePurchaseEntity.isSubscription &&
                        when (val response = userInteractor.findActiveWellarixSubscription(false)) {
                            is Either.Right -> {
                                response.b?.storeSubscriptionId
                            }
                            else -> {
                                null
                            }
                        } == googlePurchaseEntity.id

                googlePurchaseEntity.isUserCurrentlySubscribed = isUserCurrentlySubscribed
            }

            // The book entry is added only when a product id and a non-zero price were given and
            // the device supports Google Pay.
            if (productIdToPurchase.isNotEmpty() && productPrice != 0.0f && Ixrolia.supportsGooglePay(
                    context
                )
            ) {
                purchaseList.add(
                    GooglePurchaseEntity(
                        productIdToPurchase,
                        productTitle,
                        String.EMPTY,
                        productPrice.toString(),
                        false,
                        false,
                        null,
                        null
                    )
                )
            }

            // Sorts are stable, so the last one decides first: order is by type, then period, then
            // entries not matching the product before the matching one; null keys sort first, so
            // the book entry, without SkuDetails, leads the list.
            purchaseList = purchaseList
                .sortedBy { it.id == productIdToPurchase }
                .sortedBy { it.skuDetails?.subscriptionPeriod }
                .sortedBy { it.skuDetails?.type }
                .toMutableList()

            viewState.setSubscriptions(purchaseList)

            // The list is shown even when billing reports an error, possibly empty, and the error
            // is only logged.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                billingNoProductsFound(result.debugMessage)
            }

            viewState.hideProgress()
        }
    }

    fun purchaseBtnClicked(entity: GooglePurchaseEntity) {
        launch {
            viewState.showProgress()

            val skuDetails = entity.skuDetails
            // Entries with SkuDetails are subscriptions; an entry without them is bought as the
            // book only if its id matches the product; anything else just hides progress.
            when {
                skuDetails != null -> {
                    purchaseSubscription(skuDetails)
                }
                entity.id == productIdToPurchase -> {
                    purchaseBookProduct()
                }
                else -> {
                    viewState.hideProgress()
                }
            }
        }
    }

    fun purchaseInfoReceived(resultCode: Int?, data: Intent?) {
        viewState.purchasedInfoReceived(resultCode, data)
    }

    fun setProductPurchaseInfo(
        productId: String?,
        productTitle: String?,
        productPrice: Float?,
        isSubscriptionAvailable: Boolean?
    ) {
        // Null arguments fall back to empty id and title, zero price and subscriptions allowed,
        // which keeps the book entry out of the list.
        productIdToPurchase = productId ?: String.EMPTY
        this.productTitle = productTitle ?: String.EMPTY
        this.productPrice = productPrice ?: 0f
        this.isProductToPurchaseAvailableWithSubscription = isSubscriptionAvailable ?: true
    }

    fun cancelBtnClicked(entity: GooglePurchaseEntity) {
        // Only subscription entries lead to cancellation; other entries do nothing.
        if (entity.isSubscription) {
            viewState.openSubscriptionCancellation()
        }
    }
}
