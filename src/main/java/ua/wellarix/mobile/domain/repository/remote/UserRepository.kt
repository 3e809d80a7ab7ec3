/*
 * Declares suspend operations for the user profile, subscription products and purchases, promo
 * codes, active subscriptions and support questions. Each returns either a Failure or its result.
 */
package ua.wellarix.mobile.domain.repository.remote

import ua.wellarix.mobile.domain.entity.request.UserUpdate
import ua.wellarix.mobile.domain.entity.response.SubscriptionProduct
import ua.wellarix.mobile.domain.entity.response.User
import ua.wellarix.mobile.domain.entity.response.UserSubscription
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

interface UserRepository {
    suspend fun loadUserProfile(): Either<Failure, User>

    suspend fun loadActiveSubscriptionProducts(): Either<Failure, List<SubscriptionProduct>>
    /**
     * A subscription purchase is saved with a purchase token and a subscription id, while a
     * product purchase below is saved with an order id alone.
     */
    suspend fun saveUserSubscriptionPurchase(
        purchaseToken: String,
        subscriptionId: String
    ): Either<Failure, Boolean>

    suspend fun saveUserProductPurchase(orderId: String): Either<Failure, Boolean>
    /**
     * libraryId may be null. On success the call returns the resulting UserSubscription.
     */
    suspend fun applyPromoCode(promoCode: String, libraryId: String?): Either<Failure, UserSubscription>

    suspend fun loadUserActiveSubscriptions(): Either<Failure, List<UserSubscription>>

    suspend fun updateUserProfile(userUpdate: UserUpdate): Either<Failure, User>
    /**
     * fcmToken may be null, and success is reported as a Boolean.
     */
    suspend fun updateUserInfo(fcmToken: String?): Either<Failure, Boolean>

    suspend fun sendSupportQuestion(question: String, email: String): Either<Failure, Boolean>
}
