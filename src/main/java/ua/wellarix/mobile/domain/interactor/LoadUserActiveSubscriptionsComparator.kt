/*
 * Sorts UserSubscription values by comparing startDate.time with the arguments swapped, so the
 * larger timestamp sorts earlier.
 */
package ua.wellarix.mobile.domain.interactor

import ua.wellarix.mobile.domain.entity.response.UserSubscription

// Orders subscriptions by start date, newest first.
class LoadUserActiveSubscriptionsComparator<T> : Comparator<UserSubscription> {
    override fun compare(o1: UserSubscription, o2: UserSubscription): Int {
        return compareValues(o2.startDate.time, o1.startDate.time)
    }
}
