/*
 * Streams a file from a URL supplied per call, tagging the request with the product id in a custom
 * header.
 */
package ua.wellarix.mobile.data.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface WellarixDownloadingApi {

    @Streaming
    @GET
    fun fileDownload(@Header("ua.wellarix.ProductDownloadingProgressBroadcast.Id") productId: String,
                     @Url fileUrl: String): Call<ResponseBody>
}
