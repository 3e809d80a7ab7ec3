/*
 * Renders a user's subscriptions as a mixed list of subscription rows and a subscribe button row,
 * picking the row kind from each entity's subscriptionType. setSubscriptions replaces the whole
 * list and redraws it. getItemViewType, onCreateViewHolder and onBindViewHolder then agree on the
 * row kind through SubscriptionItemType values. Both row kinds send taps to the single settings
 * callback, and subscription rows do so only for one library type.
 */
package ua.wellarix.ui.main.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.R
import ua.wellarix.databinding.RvItemSubscriptionBinding
import ua.wellarix.databinding.RvItemSubscriptionButtonBinding
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.util.toFullDate
import ua.wellarix.ui.main.profile.entity.UserSubscriptionEntity

class SubscriptionAdapter(private val subscriptionSettingsClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the data: setSubscriptions copies the given list into it, so later
     * changes to the caller's list don't show until the next call.
     */
    private val subscriptions = mutableListOf<UserSubscriptionEntity>()

    inner class SubscriptionViewHolder(private val binding: RvItemSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindSubscription(
            subscription: UserSubscriptionEntity,
            subscriptionSettingsClicked: () -> Unit
        ) {
            binding.tvName.text = subscription.name
            binding.tvDescription.text = subscription.description
            binding.tvEndDate.text = subscription.finishDate.toFullDate()

            // Only WELLARIX_PAY subscriptions open the settings. The empty listener below replaces
            // one left on a recycled holder.
            if (subscription.libraryId == LibraryType.WELLARIX_PAY.type) {
                binding.root.setOnClickListener { subscriptionSettingsClicked() }
            } else {
                // Other libraries' subscriptions can't be managed here, so clicks do nothing
                binding.root.setOnClickListener { }
            }
        }
    }

    inner class SubscriptionButtonViewHolder(private val binding: RvItemSubscriptionButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindSubscriptionBtn(
            isUserSubscribed: Boolean,
            subscriptionSettingsClicked: () -> Unit
        ) {
            // A user already on a recurring plan sees the change label and anyone else the buy
            // label, while the tap action is the same either way.
            binding.btnSubscribe.text = if (isUserSubscribed) {
                binding.btnSubscribe.resources.getString(R.string.change_subscription)
            } else {
                binding.btnSubscribe.resources.getString(R.string.buy_subscription)
            }
            binding.btnSubscribe.setOnClickListener { subscriptionSettingsClicked() }
        }
    }

    override fun getItemCount(): Int = subscriptions.size


    /**
     * The view type is the raw integer of the entity's subscriptionType, so BUTTON gives 1 and
     * SUBSCRIPTION gives 0.
     */
    override fun getItemViewType(position: Int): Int = subscriptions[position].subscriptionType.type


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is SubscriptionViewHolder) {
            holder.bindSubscription(
                subscriptions[holder.absoluteAdapterPosition],
                subscriptionSettingsClicked
            )
        } else if (holder is SubscriptionButtonViewHolder) {
            // The button row still reads from a list entity, but it uses only that entity's
            // isUserSubscribedToRecurringPlan flag.
            holder.bindSubscriptionBtn(subscriptions[holder.absoluteAdapterPosition].isUserSubscribedToRecurringPlan, subscriptionSettingsClicked)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only BUTTON's value yields a button row; any other view type, not only SUBSCRIPTION's 0,
        // falls back to a subscription row.
        return if (viewType == SubscriptionItemType.BUTTON.type) {
            val binding = RvItemSubscriptionButtonBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SubscriptionButtonViewHolder(binding)
        } else {
            val binding = RvItemSubscriptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SubscriptionViewHolder(binding)
        }
    }

    fun setSubscriptions(list: List<UserSubscriptionEntity>) {
        this.subscriptions.clear()
        this.subscriptions.addAll(list)

        // A full data-set change is signalled because the new list may differ from the old one in
        // both size and content.
        notifyDataSetChanged()
    }
}
