/*
 * Reports download progress as Android broadcasts while a response body is being read. The
 * interceptor wraps each non-null body in ProgressResponseBody and tags it with a product id taken
 * from a request header. On every read, the body's forwarding source counts bytes. When progress
 * has risen enough, it stores the new percentage in downloadProgress and sends a broadcast
 * carrying the id and the whole-number percent. Nothing is reported until the caller actually
 * consumes the body.
 */
package ua.wellarix.mobile.data.network.header

import android.content.Context
import android.content.Intent
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import ua.wellarix.mobile.domain.util.EMPTY

class ProgressCallbackInterceptor(private val applicationContext: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(originalResponse.body?.let {
                ProgressResponseBody(
                    applicationContext,
                    chain.request().headers["ua.wellarix.ProductDownloadingProgressBroadcast.Id"] ?: String.EMPTY,
                    it
                )
            }).build()
    }

    class ProgressResponseBody(
        val context: Context,
        val productId: String,
        val responseBody: ResponseBody
    ) : ResponseBody() {

        /**
         * Built once, so every source() call returns the same counting stream and the byte total
         * is never reset.
         */
        private val bufferedSource: BufferedSource = source(responseBody.source()).buffer()

        var downloadProgress: Float = 0f

        override fun contentLength()= responseBody.contentLength()

        override fun contentType()= responseBody.contentType()

        override fun source() = bufferedSource

        private fun source(source: Source): Source {
            return object : ForwardingSource(source){

                var totalBytesRead = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    return super.read(sink, byteCount).also {
                        // A read of -1 marks the end of the stream and adds no bytes.
                        totalBytesRead += if(it != -1L) it else 0L
                        val currentDownloadProgress = if(it != -1L) {
                            100f * (totalBytesRead.toFloat() / responseBody.contentLength().toFloat())
                        } else {
                            100f
                        }
                        val previousDownloadProgress = downloadProgress
                        // A broadcast is sent when progress has risen by at least 2 points.
                        // For example, 5000 of 200000 bytes gives 2.5, and 2.5 - 0 truncates to 2,
                        // which is enough. End of stream reports 100 once, however small the rise.
                        if((currentDownloadProgress - previousDownloadProgress).toInt() > 1 ||
                            (it == -1L && previousDownloadProgress < 100f)) {
                            // downloadProgress only moves when a broadcast is sent, so many small
                            // reads add up until their sum crosses the threshold.
                            downloadProgress = currentDownloadProgress

                            context.sendBroadcast(
                                Intent("ua.wellarix.ProductDownloadingProgressBroadcast")
                                    .apply {
                                        putExtra("ua.wellarix.ProductDownloadingProgressBroadcast.Id", productId)
                                        // The percent is truncated, so 2.5 is sent as 2.
                                        putExtra("ua.wellarix.ProductDownloadingProgressBroadcast.Progress", downloadProgress.toInt())
                                    }
                            )
                        }
                    }
                }
            }
        }
    }
}
