/*
 * Declares the Retrofit endpoints for catalogue browsing, libraries, the user's wishlist and
 * reading list, reading progress, bookmarks, notes, reviews, purchases, promo codes and the user
 * profile. Each method only builds an unexecuted Call, and nothing is sent until the caller
 * executes or enqueues it. The response body is then converted into the declared network entity.
 * Query parameters are appended to the URL, @Body objects go through the configured converter, and
 * @Field values are sent url-encoded. Endpoints whose reply the app does not read are typed
 * Call<Any>, which leaves the body untyped.
 */
package ua.wellarix.mobile.data.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import ua.wellarix.mobile.data.entity.request.BookReviewUpdateRequest
import ua.wellarix.mobile.data.entity.request.BookmarksUpdateRequest
import ua.wellarix.mobile.data.entity.request.NotesUpdateRequest
import ua.wellarix.mobile.data.entity.request.ProgressAnalyticsUpdateRequest
import ua.wellarix.mobile.data.entity.request.ProgressUpdateRequest
import ua.wellarix.mobile.data.entity.request.UserUpdateRequest
import ua.wellarix.mobile.data.entity.response.NetworkBook
import ua.wellarix.mobile.data.entity.response.NetworkBookCategory
import ua.wellarix.mobile.data.entity.response.NetworkBookDetails
import ua.wellarix.mobile.data.entity.response.NetworkBookLink
import ua.wellarix.mobile.data.entity.response.NetworkBookReview
import ua.wellarix.mobile.data.entity.response.NetworkBookmark
import ua.wellarix.mobile.data.entity.response.NetworkLibrary
import ua.wellarix.mobile.data.entity.response.NetworkNote
import ua.wellarix.mobile.data.entity.response.NetworkPaginatedContent
import ua.wellarix.mobile.data.entity.response.NetworkSubscriptionProduct
import ua.wellarix.mobile.data.entity.response.NetworkTrial
import ua.wellarix.mobile.data.entity.response.NetworkUser
import ua.wellarix.mobile.data.entity.response.NetworkUserSubscription

interface WellarixApi {

    @GET("product/preview")
    fun loadProductPreview(@Query("productId") productId: String): Call<List<NetworkBookLink>>

    @GET("product/details")
    fun loadBookDetails(@Query("productId") productId: String): Call<NetworkBookDetails>

    @GET("product/featured")
    fun loadFeaturedBooks(): Call<List<NetworkBookCategory>>

    @GET("product/book/note")
    fun loadProductNotes(@Query("productId") productId: String): Call<List<NetworkNote>>

    /**
     * Paged endpoint: page and size are sent as query parameters, and the items come back wrapped
     * in NetworkPaginatedContent together with its paging data.
     */
    @GET("product/review")
    fun loadProductReviews(@Query("page") page: Int,
                           @Query("size") size: Int,
                           @Query("productId") productId: String): Call<NetworkPaginatedContent<NetworkBookReview>>

    /**
     * Shares its path with loadReviewDetails. The two differ only in sending productId instead of
     * reviewId as the query key.
     */
    @GET("product/review/details")
    fun loadProductReviewDetails(@Query("productId") productId: String): Call<NetworkBookReview>

    @GET("product/wishlist")
    fun loadWishlistProducts(): Call<List<NetworkBook>>

    /**
     * Unlike the wishlist and purchased lists, the reading list is fetched page by page, with an
     * explicit page size.
     */
    @GET("product/readinglist/paged")
    fun loadReadinglistProducts(@Query("page") page: Int,
                                @Query("size") size: Int): Call<NetworkPaginatedContent<NetworkBook>>

    @GET("product/purchased")
    fun loadPurchasedProducts(): Call<List<NetworkBook>>

    /**
     * The search and category endpoints send a page number but no size, so the page length is
     * whatever the server returns.
     */
    @GET("product/search/book")
    fun loadBookProductsSearch(@Query("page") page: Int,
                               @Query("keyword") keyword: String,
                               @Query("libraryId") libraryId: String): Call<NetworkPaginatedContent<NetworkBook>>

    @GET("product/search/audio")
    fun loadAudioProductsSearch(@Query("page") page: Int,
                                @Query("keyword") keyword: String,
                                @Query("libraryId") libraryId: String): Call<NetworkPaginatedContent<NetworkBook>>

    /**
     * Reports an interaction with a product. No body is sent, and the reply is ignored.
     */
    @PUT("product/interaction/update")
    fun updateInteraction(@Query("productId") productId: String): Call<Any>

    @PUT("product/interaction/share/update")
    fun updateShareInteraction(@Query("productId") productId: String): Call<Any>

    @GET("user/subscription")
    fun loadUserActiveSubscriptions(): Call<List<NetworkUserSubscription>>

    @GET("user/profile")
    fun loadUserProfile(): Call<NetworkUser>

    @GET("library")
    fun loadLibraries(): Call<List<NetworkLibrary>>

    /**
     * Returns the books of one library grouped into categories. The matching category endpoints
     * below return those categories one page at a time.
     */
    @GET("product/library/book")
    fun loadLibraryBookProducts(@Query("libraryId") libraryId: String): Call<List<NetworkBookCategory>>

    @GET("product/library/audio")
    fun loadLibraryAudioProducts(@Query("libraryId") libraryId: String): Call<List<NetworkBookCategory>>

    @GET("product/library/category/book")
    fun loadLibraryCategoryBookProducts(@Query("page") page: Int,
                                        @Query("categoryId") categoryId: String,
                                        @Query("libraryId") libraryId: String): Call<NetworkPaginatedContent<NetworkBook>>

    @GET("product/library/category/audio")
    fun loadLibraryCategoryAudioProducts(@Query("page") page: Int,
                                         @Query("categoryId") categoryId: String,
                                         @Query("libraryId") libraryId: String): Call<NetworkPaginatedContent<NetworkBook>>

    /**
     * The list endpoints use PUT to add a product and DELETE to remove it, always keyed by
     * productId in the query.
     */
    @PUT("product/wishlist/add")
    fun addToWishlist(@Query("productId") productId: String): Call<Any>

    /**
     * Unlike the wishlist add, adding to the reading list returns a list of NetworkBookLink.
     */
    @PUT("product/readinglist/add")
    fun addToReadinglist(@Query("productId") productId: String): Call<List<NetworkBookLink>>

    @DELETE("product/wishlist/remove")
    fun removeFromWishlist(@Query("productId") productId: String): Call<Any>

    @DELETE("product/readinglist/remove")
    fun removeFromReadinglist(@Query("productId") productId: String): Call<Any>

    /**
     * Uploads many progress records in one request. The whole list becomes a single request body.
     */
    @PUT("product/progress/update/batch")
    fun updateProductProgresses(@Body progresses: List<ProgressUpdateRequest>): Call<Any>

    @PUT("product/progress/analytics/update/batch")
    fun updateProductProgressAnalytics(@Body progresses: List<ProgressAnalyticsUpdateRequest>): Call<Any>

    @GET("product/book/bookmark")
    fun loadProductBookmarks(@Query("productId") productId: String): Call<List<NetworkBookmark>>

    /**
     * Kotlin overload picked by the argument type. A single request goes to the update path, while
     * a list goes to the batch path below. The note overloads follow the same pattern.
     */
    @PUT("product/book/bookmark/update")
    fun updateProductBookmarks(@Body bookmarks: BookmarksUpdateRequest): Call<Any>

    @PUT("product/book/bookmark/update/batch")
    fun updateProductBookmarks(@Body bookmarks: List<BookmarksUpdateRequest>): Call<Any>

    @PUT("product/book/note/update")
    fun updateProductNotes(@Body notes: NotesUpdateRequest): Call<Any>

    @PUT("product/book/note/update/batch")
    fun updateProductNotes(@Body notes: List<NotesUpdateRequest>): Call<Any>

    /**
     * Returns the review as the server stored it after the update.
     */
    @PUT("product/review/update")
    fun updateReview(@Body review: BookReviewUpdateRequest): Call<NetworkBookReview>

    @GET("product/review/details")
    fun loadReviewDetails(@Query("reviewId") reviewId: String): Call<NetworkBookReview>

    /**
     * The order id travels as a url-encoded form field rather than in the URL.
     */
    @FormUrlEncoded
    @POST("user/product/google")
    fun saveUserProduct(@Field("orderId") orderId: String): Call<Any>

    /**
     * The purchase token and subscription id are sent as form fields, and the reply is parsed as
     * NetworkTrial.
     */
    @FormUrlEncoded
    @POST("user/subscription/google")
    fun saveUserSubscription(@Field("purchaseToken") purchaseToken: String,
                             @Field("subscriptionId") subscriptionId: String): Call<NetworkTrial>

    @GET("user/subscription/google/product")
    fun loadActiveSubscriptionProducts(): Call<List<NetworkSubscriptionProduct>>

    /**
     * libraryId may be null. Retrofit leaves out a null query parameter, so the request then
     * carries only promoCode.
     */
    @PUT("user/promo/apply")
    fun applyUserPromoCode(@Query("promoCode") promoCode: String,
                           @Query("libraryId") libraryId: String?): Call<NetworkUserSubscription>

    /**
     * Helpful and not-helpful marks are set with PUT and cleared with DELETE, keyed by reviewId or
     * noteId.
     */
    @PUT("product/review/helpful/add")
    fun addReviewAsHelpful(@Query("reviewId") reviewId: String): Call<Any>

    @PUT("product/book/note/helpful/add")
    fun addNoteAsHelpful(@Query("noteId") noteId: String): Call<Any>

    @PUT("product/review/notHelpful/add")
    fun addReviewAsNotHelpful(@Query("reviewId") reviewId: String): Call<Any>

    @DELETE("product/review/helpful/remove")
    fun removeReviewAsHelpful(@Query("reviewId") reviewId: String): Call<Any>

    @DELETE("product/book/note/helpful/remove")
    fun removeNoteAsHelpful(@Query("noteId") noteId: String): Call<Any>

    @DELETE("product/review/notHelpful/remove")
    fun removeReviewAsNotHelpful(@Query("reviewId") reviewId: String): Call<Any>

    @GET("product/book/note/featured")
    fun loadFeaturedBookNotes(@Query("productId") productId: String): Call<List<NetworkNote>>

    /**
     * The Kotlin parameter question is sent under the query key message. Both the message and the
     * email go in the URL, not in a body.
     */
    @PUT("user/support")
    fun sendSupportQuestion(@Query("message") question: String, @Query("email") email: String): Call<Any>

    /**
     * Returns the user profile as updated by the server.
     */
    @PUT("user/update")
    fun updateUser(@Body user: UserUpdateRequest): Call<NetworkUser>
}
