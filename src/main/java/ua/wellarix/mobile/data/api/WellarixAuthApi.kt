/*
 * Declares the form-encoded authentication endpoints: phone sign-in and sign-up, token
 * verification, token refresh and guest sign-in. Sign-in and sign-up answer with NetworkSignIn,
 * while the other three answer with NetworkToken. Every locale parameter except on refresh
 * defaults to the device's current default locale as a language tag, such as "uk-UA". That default
 * is evaluated on each call.
 */
package ua.wellarix.mobile.data.api

import java.util.Locale

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ua.wellarix.mobile.data.entity.response.NetworkSignIn
import ua.wellarix.mobile.data.entity.response.NetworkToken

interface WellarixAuthApi {

    @FormUrlEncoded
    @POST("auth/signIn")
    fun signIn(@Field("phoneNumber") phoneNumber: String,
               @Field("locale") locale: String = Locale.getDefault().toLanguageTag()): Call<NetworkSignIn>

    @FormUrlEncoded
    @POST("auth/signIn")
    fun signUp(@Field("phoneNumber") phoneNumber: String,
               @Field("name") name: String?,
               @Field("locale") locale: String = Locale.getDefault().toLanguageTag()): Call<NetworkSignIn>

    /**
     * guestPhoneNumber and name are optional. Each is left out of the form when null.
     */
    @FormUrlEncoded
    @POST("auth/token")
    fun verifyToken(@Field("token") token: String,
                    @Field("phoneNumber") phoneNumber: String,
                    @Field("guestPhoneNumber") guestPhoneNumber: String?,
                    @Field("name") name: String?,
                    @Field("locale") locale: String = Locale.getDefault().toLanguageTag()): Call<NetworkToken>

    /**
     * Refresh sends no locale, only the refresh token and the phone number.
     */
    @FormUrlEncoded
    @POST("auth/refresh")
    fun refreshToken(@Field("refreshToken") refreshToken: String,
                     @Field("phoneNumber") phoneNumber: String): Call<NetworkToken>

    /**
     * Sends only the locale, so no user credentials are required.
     */
    @FormUrlEncoded
    @POST("auth/guest/signIn")
    fun guestSignIn(@Field("locale") locale: String = Locale.getDefault().toLanguageTag()): Call<NetworkToken>
}
