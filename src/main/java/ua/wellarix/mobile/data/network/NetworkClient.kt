/*
 * Builds the networking stack: createHttpClient makes a base OkHttp client with timeouts, a
 * concurrent-request cap and a disk cache, and createApi derives a client from it, adds
 * interceptors and converter factories, and returns a Retrofit implementation of interface T.
 */
package ua.wellarix.mobile.data.network

import android.content.Context

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * T is reified so T::class.java can reach Retrofit; the derived client shares the base client's
 * connection pool, dispatcher and cache.
 */
inline fun <reified T> createApi(baseUrl: String,
                                 okHttpClient: OkHttpClient,
                                 interceptors: List<Interceptor>,
                                 networkInterceptors: List<Interceptor>,
                                 converterFactories: List<Converter.Factory>): T {
    // Derive a client from the given one and add the extra interceptors to it
    val okHttpClientBuilder = okHttpClient.newBuilder()

    // Application interceptors run once per call, even for cached responses.
    interceptors.forEach {
        okHttpClientBuilder.addInterceptor(it)
    }

    // Network interceptors see every real network request, redirects included, but not cache hits.
    networkInterceptors.forEach {
        okHttpClientBuilder.addNetworkInterceptor(it)
    }
    val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClientBuilder.build())
            .apply {
                // Retrofit tries converter factories in list order and uses the first that handles
                // a type.
                converterFactories.forEach {
                    addConverterFactory(it)
                }
            }
            .build()
    return retrofit.create(T::class.java)
}

fun createHttpClient(context: Context,
                     connectTimeoutSeconds: Long,
                     readTimeoutSeconds: Long,
                     maxRequests: Int): OkHttpClient {
    // All timeouts are in seconds, writes taking the read timeout; zero means no timeout.
    val okHttpClientBuilder = OkHttpClient.Builder()
            .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            .dispatcher(Dispatcher().apply { this.maxRequests = maxRequests })
    // 5 * 1024 * 1024 = 5,242,880 bytes, kept in the app cache directory, which the system may
    // clear.
    val cacheSize: Long = 5 * 1024 * 1024
    okHttpClientBuilder.cache(Cache(context.cacheDir, cacheSize))
    return okHttpClientBuilder.build()
}

/**
 * Added last, the reflective Kotlin adapter only serves types no earlier adapter claims.
 */
fun createMoshi(): Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()

fun createMoshiConverterFactory(moshi: Moshi): Converter.Factory = MoshiConverterFactory.create(moshi)

fun createScalarsConverterFactory(): ScalarsConverterFactory = ScalarsConverterFactory.create()
