/*
 * Shows purchasable items in a RecyclerView and sends buy and cancel taps back to the two
 * callbacks given to the constructor. setSubscriptions replaces the whole backing list and
 * refreshes it. onBindViewHolder then hands each row's item and both callbacks to the view holder.
 * The holder builds a bold billing-cycle label, a price and a trial note for subscriptions, or a
 * plain formatted price with the Google buy button for other items.
 */
package ua.wellarix.mobile.purchase.ui.purchase.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.mobile.domain.enums.BillingCycle
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.extractNumber
import ua.wellarix.mobile.purchase.R
import ua.wellarix.mobile.purchase.databinding.RvItemGooglePurchaseBinding
import ua.wellarix.mobile.purchase.ui.purchase.entity.GooglePurchaseEntity

class GooglePurchaseAdapter(
    private val purchaseBtnClicked: (GooglePurchaseEntity) -> Unit,
    private val cancelBtnClicked: (GooglePurchaseEntity) -> Unit
) :

    RecyclerView.Adapter<GooglePurchaseAdapter.GoogleSubscriptionViewHolder>() {

    /**
     * Backing list owned by the adapter. It is only replaced as a whole in setSubscriptions, so
     * positions match what was last passed in.
     */
    private val purchaseItems = mutableListOf<GooglePurchaseEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoogleSubscriptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RvItemGooglePurchaseBinding.inflate(inflater, parent, false)
        return GoogleSubscriptionViewHolder(binding)
    }

    override fun getItemCount(): Int = purchaseItems.size

    override fun onBindViewHolder(holder: GoogleSubscriptionViewHolder, position: Int) {
        // The position indexes purchaseItems directly, so the list and the notify call must stay
        // in step.
        holder.bindPurchase(purchaseItems[position], purchaseBtnClicked, cancelBtnClicked)
    }

    //TODO add diff call back
    @SuppressLint("NotifyDataSetChanged")
    fun setSubscriptions(list: List<GooglePurchaseEntity>) {
        // Clear then addAll copies the caller's entries, so later changes to the caller's list do
        // not reach the adapter until the next call.
        purchaseItems.clear()
        purchaseItems.addAll(list)
        // With no item diff, every visible row is rebound on each update.
        notifyDataSetChanged()
    }

    inner class GoogleSubscriptionViewHolder(private val binding: RvItemGooglePurchaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Rows are recycled, so every view this method touches is set in both branches; skipping
         * one would keep the previous item's state.
         */
        fun bindPurchase(
            purchase: GooglePurchaseEntity,
            purchaseBtnClicked: (GooglePurchaseEntity) -> Unit,
            cancelBtnClicked: (GooglePurchaseEntity) -> Unit
        ) {
            binding.tvTitle.text = purchase.title
            binding.tvDescription.text = purchase.description

            if (purchase.isSubscription) {

                // A parsed trial count of 7 gives the bracketed free-trial string formatted with
                // 7. A count of 1, an unparsable value or missing skuDetails falls back to
                // String.EMPTY.
                val trialPeriod = purchase.skuDetails?.freeTrialPeriod?.extractNumber()?.toIntOrNull()
                    ?.takeIf { it > 1 }
                    ?.let {
                        "(${binding.tvDescription.resources.getString(R.string.subscription_free_trial_period, it)})"
                    } ?: String.EMPTY
                val subscriptionPrice = purchase.skuDetails?.price ?: String.EMPTY

                // Recognised periods become a number plus a localised unit, such as "3 " and the
                // months string. Any other period is appended as the raw subscriptionPeriod text.
                val billingCycle = BillingCycle.fromCycleValue(purchase.skuDetails?.subscriptionPeriod)
                val text = buildString {
                    when (billingCycle) {
                        BillingCycle.ONE_WEEK -> {
                            append("1 ")
                            append(binding.tvPrice.resources.getString(R.string.week))
                        }
                        BillingCycle.ONE_MONTH -> {
                            append("1 ")
                            append(binding.tvPrice.resources.getString(R.string.month))
                        }
                        BillingCycle.THREE_MONTHS -> {
                            append("3 ")
                            append(binding.tvPrice.resources.getString(R.string.months))
                        }
                        BillingCycle.SIX_MONTHS -> {
                            append("6 ")
                            append(binding.tvPrice.resources.getString(R.string.months))
                        }
                        BillingCycle.ONE_YEAR -> {
                            append("1 ")
                            append(binding.tvPrice.resources.getString(R.string.year))
                        }
                        else -> {
                            append(purchase.skuDetails?.subscriptionPeriod)
                        }
                    }
                    // The colon ends the label, so the result reads like "1 <month>:" before the
                    // price.
                    append(":")
                }

                // Joined as label, price, then trial note, separated by single spaces.
                val spannableString = SpannableString("$text $subscriptionPrice $trialPeriod")

                // The span runs from 0 up to the first occurrence of the price. This makes the
                // label, colon and following space bold while the price and trial note keep the
                // normal style.
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // bold text, so no click listener
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // The font is loaded from resources inside updateDrawState, so it is
                            // fetched whenever the span updates its paint. Underlining is turned
                            // off so the span does not look like a link.
                            ds.typeface = ResourcesCompat.getFont(binding.tvPrice.context, R.font.roboto_bold)
                            ds.isUnderlineText = false
                        }
                    },
                    0,
                    spannableString.indexOf(subscriptionPrice),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.tvPrice.text = spannableString

                // An active subscription dims the buy button, relabels it and shows cancel.
                // Otherwise the buy button is restored to full opacity and cancel is hidden.
                if (purchase.isUserCurrentlySubscribed) {
                    binding.btnBuy.alpha = 0.3f
                    binding.btnBuy.text = binding.btnBuy.resources.getString(R.string.active)
                    binding.btnCancel.visibility = View.VISIBLE
                } else {
                    binding.btnBuy.alpha = 1f
                    binding.btnBuy.text = binding.btnBuy.resources.getString(R.string.subscribe)
                    binding.btnCancel.visibility = View.GONE
                }

                binding.btnBuy.visibility = View.VISIBLE
                binding.btnBuyWithGoogle.buyWithGoogle.visibility = View.GONE
            } else {
                // Non-subscription items format price as a Float through the uah string resource.
                binding.tvPrice.text =
                    binding.tvPrice.resources.getString(R.string.uah, purchase.price.toFloat())

                binding.btnBuy.alpha = 1f
                binding.btnBuy.text = binding.btnBuy.resources.getString(R.string.buy)

                // Only the Google buy button stays visible for these items.
                binding.btnBuy.visibility = View.GONE
                binding.btnCancel.visibility = View.GONE
                binding.btnBuyWithGoogle.buyWithGoogle.visibility = View.VISIBLE
            }
            // Listeners are reassigned on each bind so they capture this row's current item. Both
            // buy buttons route to purchaseBtnClicked.
            binding.btnBuy.setOnClickListener {
                purchaseBtnClicked(purchase)
            }
            binding.btnCancel.setOnClickListener {
                cancelBtnClicked(purchase)
            }
            binding.btnBuyWithGoogle.buyWithGoogle.setOnClickListener {
                purchaseBtnClicked(purchase)
            }
        }
    }
}
