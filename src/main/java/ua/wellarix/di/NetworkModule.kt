/*
 * Builds the networking graph for Hilt's singleton component: one Moshi, two header interceptors,
 * a base OkHttpClient and three Retrofit services on the same base URL. The main and auth services
 * each derive a client from the injected OkHttpClient and add their own header interceptor. The
 * downloading service creates its own client with a progress interceptor and registers no
 * converters. No provider carries a scope annotation, so Dagger calls each one again for every
 * injection point rather than sharing one instance.
 */
package ua.wellarix.di

import android.content.Context

import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit

import ua.wellarix.mobile.data.api.WellarixApi
import ua.wellarix.mobile.data.api.WellarixAuthApi
import ua.wellarix.mobile.data.api.WellarixDownloadingApi
import ua.wellarix.mobile.data.network.createHttpClient
import ua.wellarix.mobile.data.network.createMoshi
import ua.wellarix.mobile.data.network.createMoshiConverterFactory
import ua.wellarix.mobile.data.network.createScalarsConverterFactory
import ua.wellarix.mobile.data.network.header.AuthenticatedHeaderInterceptor
import ua.wellarix.mobile.data.network.header.ProgressCallbackInterceptor
import ua.wellarix.mobile.data.network.header.UnauthenticatedHeaderInterceptor
import ua.wellarix.mobile.domain.interactor.StorageInteractor

@InstallIn(SingletonComponent::class)
@Module
class NetworkModule {

    /**
     * Retrofit.Builder.baseUrl throws for a URL whose path does not end in a slash, so a value set
     * through the property must keep the trailing slash that the default has.
     */
    companion object {
        /**
         * The backend every API talks to; the system property "wellarix.api.url" points the app at
         * another server (a local one in tests).
         */
        val BASE_URL: String
            get() = System.getProperty("wellarix.api.url") ?: "https://api.bookshop.example/"
    }

    @Provides
    fun providesAuthenticatedHeaderInterceptor(
        storageInteractor: StorageInteractor
    ): AuthenticatedHeaderInterceptor {
        return AuthenticatedHeaderInterceptor(
            storageInteractor = storageInteractor
        )
    }

    /**
     * These limits reach only the main and auth services, since the downloading service calls
     * createHttpClient itself with a 60-second connect timeout and 10 requests.
     */
    @Provides
    fun providesHttpClient(
        @ApplicationContext context: Context
    ): OkHttpClient {
        return createHttpClient(
            context = context,
            connectTimeoutSeconds = 30,
            readTimeoutSeconds = 60,
            maxRequests = 5
        )
    }

    @Provides
    fun providesMoshi(): Moshi {
        return createMoshi()
    }

    @Provides
    fun providesUnauthenticatedHeaderInterceptor(): UnauthenticatedHeaderInterceptor {
        return UnauthenticatedHeaderInterceptor()
    }

    @Provides
    fun providesWellarixApi(
        httpClient: OkHttpClient,
        moshi: Moshi,
        authenticatedHeaderInterceptor: AuthenticatedHeaderInterceptor
    ): WellarixApi {
        return Retrofit.Builder()
            .client(httpClient.newBuilder().apply {
                listOf<Interceptor>(authenticatedHeaderInterceptor).forEach { addInterceptor(it) }
                emptyList<Interceptor>().forEach { addNetworkInterceptor(it) }
            }.build())
            .baseUrl(BASE_URL)
            .apply {
                // Moshi is the only converter here, so every body of WellarixApi goes through it.
                createMoshiConverterFactory(moshi).let {
                    addConverterFactory(it)
                }
            }
            .build()
            .create(WellarixApi::class.java)
    }

    @Provides
    fun providesWellarixAuthApi(
        httpClient: OkHttpClient,
        moshi: Moshi,
        unauthenticatedHeaderInterceptor: UnauthenticatedHeaderInterceptor
    ): WellarixAuthApi {
        return Retrofit.Builder()
            .client(httpClient.newBuilder().apply {
                listOf<Interceptor>(unauthenticatedHeaderInterceptor).forEach { addInterceptor(it) }
                emptyList<Interceptor>().forEach { addNetworkInterceptor(it) }
            }.build())
            .baseUrl(BASE_URL)
            .apply {
                // Retrofit asks converter factories in the order they were added, so the Moshi
                // factory is consulted before the scalars factory for each body and response type.
                createMoshiConverterFactory(moshi)
                    .apply { addConverterFactory(this) }
                createScalarsConverterFactory()
                    .apply { addConverterFactory(this) }
            }
            .build()
            .create(WellarixAuthApi::class.java)
    }

    @Provides
    fun providesWellarixDownloadingApi(
        @ApplicationContext context: Context
    ): WellarixDownloadingApi {
        return Retrofit.Builder()
            .client(
                createHttpClient(
                    context = context,
                    connectTimeoutSeconds = 60,
                    readTimeoutSeconds = 60,
                    maxRequests = 10
                ).newBuilder().apply {
                    listOf<Interceptor>(ProgressCallbackInterceptor(context)).forEach { addInterceptor(it) }
                    emptyList<Interceptor>().forEach { addNetworkInterceptor(it) }
                }.build()
            )
            .baseUrl(BASE_URL)
            .apply {
                // With no converter factories, WellarixDownloadingApi methods can use only the
                // types Retrofit converts itself, such as OkHttp's ResponseBody for a streamed
                // download.
                emptyList<Converter.Factory>().forEach { addConverterFactory(it) }
            }
            .build()
            .create(WellarixDownloadingApi::class.java)
    }
}
