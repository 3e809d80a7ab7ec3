/*
 * Adds a JSON Accept header and a bearer Authorization header to every request passing through
 * this OkHttp interceptor, then forwards the request down the chain.
 */
package ua.wellarix.mobile.data.network.header

import okhttp3.Interceptor
import okhttp3.Response
import ua.wellarix.mobile.domain.interactor.StorageInteractor

class AuthenticatedHeaderInterceptor(
    private val storageInteractor: StorageInteractor
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read again on each call, so a newly stored token applies from the next
        // request on.
        val request = chain.request().newBuilder()
            .addHeader(ACCEPT_HEADER, ACCEPT_HEADER_DEFAULT_VALUE)
            .addHeader(AUTHORIZATION_HEADER, "Bearer ${storageInteractor.accessToken}")
            .build()

        return chain.proceed(request)
    }

    companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        const val ACCEPT_HEADER = "Accept"
        const val ACCEPT_HEADER_DEFAULT_VALUE = "application/json"
    }
}
