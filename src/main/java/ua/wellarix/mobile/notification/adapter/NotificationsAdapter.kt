/*
 * Shows paged notifications in a RecyclerView. The paging adapter diffs items with the supplied
 * callback, and each holder fills a title, body and formatted date from one NotificationEntity. A
 * tap on the row passes that entity back through the click lambda given to the constructor.
 */
package ua.wellarix.mobile.notification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.mobile.domain.util.toSimpleDate
import ua.wellarix.mobile.notification.databinding.RvItemNotificationBinding
import ua.wellarix.mobile.notification.entity.NotificationEntity

internal class NotificationsAdapter(
    diffCallback: DiffUtil.ItemCallback<NotificationEntity>,
    private val notificationClicked: (NotificationEntity) -> Unit
) : PagingDataAdapter<NotificationEntity, NotificationsAdapter.NotificationViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // When placeholders are enabled, getItem returns null for a position whose page is not
        // loaded yet. Binding is then skipped and the holder keeps whatever it showed before.
        val item = getItem(position)
        if (item != null) {
            holder.bindNotification(item, notificationClicked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // The parent is passed without attaching, so the layout params in the item's root XML
        // are kept.
        val binding = RvItemNotificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationViewHolder(binding)
    }

    internal inner class NotificationViewHolder(
        private val binding: RvItemNotificationBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindNotification(
            notification: NotificationEntity,
            notificationClicked: (NotificationEntity) -> Unit
        ) = with(binding) {
            tvTitle.text = notification.title
            tvNotice.text = notification.body
            tvDate.text = notification.addTime.toSimpleDate()
            // The listener is replaced on every bind, so a recycled holder reports the entity it
            // shows now, not an earlier one.
            root.setOnClickListener { notificationClicked(notification) }
        }
    }

}
