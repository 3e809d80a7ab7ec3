/*
 * Implements the user repository by calling the remote API once per operation and turning every
 * outcome into an Either, with Right holding a mapped domain value or a flag and Left holding a
 * Failure. Each method switches to Dispatchers.IO, awaits the Retrofit call with awaitResponse,
 * then checks isSuccessful on the Response and picks a success or error converter. Mapping
 * functions passed to the constructor translate network DTOs to domain objects and back, and the
 * repository keeps no other state. A throwable from the call, body conversion or mapping is logged
 * and returned as Failure.GeneralError instead of being rethrown.
 */
package ua.wellarix.mobile.data.repository.remote

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import timber.log.Timber
import ua.wellarix.mobile.data.api.WellarixApi
import ua.wellarix.mobile.data.entity.request.UserUpdateRequest
import ua.wellarix.mobile.data.entity.response.NetworkSubscriptionProduct
import ua.wellarix.mobile.data.entity.response.NetworkTrial
import ua.wellarix.mobile.data.entity.response.NetworkUser
import ua.wellarix.mobile.data.entity.response.NetworkUserSubscription
import ua.wellarix.mobile.data.response.errorPromoCodeResponse
import ua.wellarix.mobile.data.response.errorPurchaseResponse
import ua.wellarix.mobile.data.response.errorResponse
import ua.wellarix.mobile.data.response.errorSupportQuestionResponse
import ua.wellarix.mobile.data.response.successResponse
import ua.wellarix.mobile.domain.entity.request.UserUpdate
import ua.wellarix.mobile.domain.entity.response.SubscriptionProduct
import ua.wellarix.mobile.domain.entity.response.User
import ua.wellarix.mobile.domain.entity.response.UserSubscription
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.remote.UserRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

/**
 * The mappers are plain Function1 values, so any lambda or mapper object fits. loadUserProfile and
 * updateUserProfile share mapUserProfileDto, so both build User the same way.
 */
class UserRepositoryImpl(
    private val wellarixApi: WellarixApi,
    private val mapUserSubscriptionDto: Function1<NetworkUserSubscription, UserSubscription>,
    private val mapUserSubscriptionsDto: Function1<List<NetworkUserSubscription>, List<UserSubscription>>,
    private val mapUserProfileDto: Function1<NetworkUser, User>,
    private val mapUserProfileUpdateDto: Function1<UserUpdate, UserUpdateRequest>,
    private val mapSubscriptionProductsDto: Function1<List<NetworkSubscriptionProduct>, List<SubscriptionProduct>>
) : UserRepository {

    override suspend fun loadActiveSubscriptionProducts(): Either<Failure, List<SubscriptionProduct>> {
        // Running on Dispatchers.IO keeps the blocking parts of the call and the mapping off the
        // caller's thread, whatever dispatcher the caller uses.
        return withContext(Dispatchers.IO) {
            try {
                // run makes the Response the receiver, so isSuccessful, successResponse and
                // errorResponse all refer to it. The block's last expression is the Either that
                // withContext returns.
                wellarixApi.loadActiveSubscriptionProducts().awaitResponse().run {
                    if (isSuccessful) {
                        Either.Right(mapSubscriptionProductsDto(successResponse()))
                    } else {
                        // awaitResponse does not throw on a non-2xx status, so such responses end
                        // up here. The catch below sees only transport, conversion or mapping
                        // errors.
                        Either.Left(errorResponse())
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "loadActiveSubscriptionProducts: $e")
                // A throwable with a null message gives a GeneralError carrying String.EMPTY, so
                // the failure text is never null.
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Follows the same flow as loadActiveSubscriptionProducts, with only the endpoint and the list
     * mapper changed.
     */
    override suspend fun loadUserActiveSubscriptions(): Either<Failure, List<UserSubscription>> {
        return withContext(Dispatchers.IO) {
            try {
                wellarixApi.loadUserActiveSubscriptions().awaitResponse().run {
                    if (isSuccessful) {
                        Either.Right(mapUserSubscriptionsDto(successResponse()))
                    } else {
                        Either.Left(errorResponse())
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "loadUserActiveSubscriptions: $e")
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }
    }

    override suspend fun loadUserProfile(): Either<Failure, User> {
        return withContext(Dispatchers.IO) {
            try {
                wellarixApi.loadUserProfile().awaitResponse().run {
                    if (isSuccessful) {
                        Either.Right(mapUserProfileDto(successResponse()))
                    } else {
                        Either.Left(errorResponse())
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "loadUserProfile: $e")
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }
    }

    override suspend fun updateUserProfile(update: UserUpdate): Either<Failure, User> {
        return withContext(Dispatchers.IO) {
            try {
                // The domain update is mapped to a request before the call. The reply body goes
                // through the same profile mapper as loadUserProfile, so the caller gets the User
                // the server returns, not the input.
                wellarixApi.updateUser(mapUserProfileUpdateDto(update)).awaitResponse().run {
                    if (isSuccessful) {
                        Either.Right(mapUserProfileDto(successResponse()))
                    } else {
                        Either.Left(errorResponse())
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "updateUserProfile: $e")
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }
    }

    override suspend fun saveUserProductPurchase(productId: String): Either<Failure, Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                wellarixApi.saveUserProduct(productId).awaitResponse().run {
                    if (isSuccessful) {
                        // Only the status code decides success here. The body is never read, so a
                        // successful call always returns Right(true).
                        Either.Right(true)
                    } else {
                        // Failed purchase saves use errorPurchaseResponse instead of
                        // errorResponse, so they get a separate Failure conversion.
                        Either.Left(errorPurchaseResponse())
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "saveUserProductPurchase: $e")
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }
    }

    override suspend fun saveUserSubscriptionPurchase(
        productId: String,
        receiptInfo: String
    ): Either<Failure, Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                wellarixApi.saveUserSubscription(productId, receiptInfo).awaitResponse().run {
                    if (isSuccessful) {
                        // The success body is cast to NetworkTrial, and its nullable trial flag
                        // becomes the result. A body with trial = true gives Right(true), and a
                        // null trial gives Right(false). If the cast throws, the catch turns it
                        // into a GeneralError.
                        val trial = (successResponse() as NetworkTrial).trial ?: false
                        Either.Right(trial)
                    } else {
                        Either.Left(errorPurchaseResponse())
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "saveUserSubscriptionPurchase: $e")
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }
    }

    override suspend fun applyPromoCode(
        promoCode: String,
        orderId: String?
    ): Either<Failure, UserSubscription> {
        return withContext(Dispatchers.IO) {
            try {
                // orderId is nullable and passes to applyUserPromoCode unchanged.
                wellarixApi.applyUserPromoCode(promoCode, orderId).awaitResponse().run {
                    if (isSuccessful) {
                        Either.Right(mapUserSubscriptionDto(successResponse()))
                    } else {
                        // Promo-code failures have their own converter, errorPromoCodeResponse.
                        Either.Left(errorPromoCodeResponse())
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "applyPromoCode: $e")
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }
    }

    override suspend fun sendSupportQuestion(
        subject: String,
        message: String
    ): Either<Failure, Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                wellarixApi.sendSupportQuestion(subject, message).awaitResponse().run {
                    if (isSuccessful) {
                        Either.Right(true)
                    } else {
                        // Support-question failures use errorSupportQuestionResponse. On success
                        // the body is ignored and the result is Right(true).
                        Either.Left(errorSupportQuestionResponse())
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "sendSupportQuestion: $e")
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }
    }

    /**
     * Builds the UserUpdateRequest right here instead of through mapUserProfileUpdateDto. It
     * carries the default locale's language tag, null as the second argument and the optional
     * message.
     */
    override suspend fun updateUserInfo(message: String?): Either<Failure, Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                // The locale is read on every call, so the next call picks up a change in the
                // default locale. For example, a Ukrainian default for Ukraine gives the tag
                // "uk-UA".
                val newLocale = Locale.getDefault()
                wellarixApi.updateUser(
                    UserUpdateRequest(
                        newLocale.toLanguageTag(),
                        null,
                        message
                    )
                ).awaitResponse().run {
                    if (isSuccessful) {
                        Either.Right(true)
                    } else {
                        // Unlike updateUserProfile, the response body is not mapped, and the
                        // Boolean depends only on the status.
                        Either.Left(errorResponse())
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.e(e, "updateUserLocale: $e")
                // Uses the same null-message fallback as the other methods, so a failed locale
                // update also yields a GeneralError and does not throw.
                Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
            }
        }
    }
}
