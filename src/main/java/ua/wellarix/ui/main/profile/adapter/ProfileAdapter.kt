/*
 * Shows a fixed list of profile settings rows and reports the tapped item to the callback given at
 * construction. Each row's text comes from the item's title resource. The click handler is
 * reinstalled on every bind, so a recycled row reports its new item.
 */
package ua.wellarix.ui.main.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.databinding.RvItemProfileSettingsBinding
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.FAQ
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.NOTIFICATIONS
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.PROMO_CODE
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.RATE_US
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.SIGN_OUT
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.SUBSCRIPTION
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.SUPPORT

class ProfileAdapter(
    private val profileItemChosen: (ProfileSettingsItem) -> Unit
) : RecyclerView.Adapter<ProfileAdapter.ProfileSettingsItemViewHolder>() {

    /**
     * The order here is the display order, and the list never changes after construction, so the
     * adapter sends no change notifications.
     */
    private val settings = listOf(
        SUBSCRIPTION,
        NOTIFICATIONS, RATE_US, PROMO_CODE, FAQ, SUPPORT, SIGN_OUT
    )

    inner class ProfileSettingsItemViewHolder(private val binding: RvItemProfileSettingsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindSettingsItem(item: ProfileSettingsItem, profileItemChosen: (ProfileSettingsItem) -> Unit) {
            binding.root.setOnClickListener {
                profileItemChosen(item)
            }

            // title is passed to getString, so it is a string resource id, resolved with the row's
            // own resources.
            binding.tvSettingsItem.text = binding.tvSettingsItem.resources.getString(item.title)
        }
    }


    override fun getItemCount(): Int = settings.size


    override fun onBindViewHolder(holder: ProfileSettingsItemViewHolder, position: Int) {
        holder.bindSettingsItem(settings[holder.absoluteAdapterPosition], profileItemChosen)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileSettingsItemViewHolder {
        // attachToParent is false because RecyclerView attaches the row to the list itself.
        val binding = RvItemProfileSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileSettingsItemViewHolder(binding)
    }
}
