/*
 * Row kinds of the subscription list; type is the RecyclerView view type.
 */
package ua.wellarix.ui.main.profile.adapter

enum class SubscriptionItemType(val type: Int) {
    SUBSCRIPTION(0), BUTTON(1)
}
