package ua.wellarix.mobile.data.network.header

import okhttp3.Interceptor
import okhttp3.Response
import ua.wellarix.mobile.data.network.header.AuthenticatedHeaderInterceptor.Companion.ACCEPT_HEADER
import ua.wellarix.mobile.data.network.header.AuthenticatedHeaderInterceptor.Companion.ACCEPT_HEADER_DEFAULT_VALUE

/**
 * Adds the Accept header alone: the auth endpoints are called before any token exists.
 */
class UnauthenticatedHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader(ACCEPT_HEADER, ACCEPT_HEADER_DEFAULT_VALUE)
            .build()

        return chain.proceed(request)
    }
}
