/*
 * Extension functions that turn failed network calls into error data by parsing the body into
 * NetworkError with the shared Moshi setup. Any failure falls back to the throwable's message.
 */
package ua.wellarix.mobile.data.util

import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.HttpException
import ua.wellarix.mobile.data.entity.NetworkError
import ua.wellarix.mobile.data.network.createMoshi
import ua.wellarix.mobile.domain.util.EMPTY

fun Throwable.extractErrorMessage(): String =
    runCatching {
        val errorJson = (this as? HttpException)?.response()?.errorBody()?.string() ?: String.EMPTY
        createMoshi().adapter(NetworkError::class.java).fromJson(errorJson)?.error ?: String.EMPTY
    }.getOrElse { message.toString() }

/**
 * string() consumes the body and may throw IOException, which callers must handle.
 */
@Throws(IOException::class)
fun ResponseBody.parseErrorModel(): NetworkError? = createMoshi()
    .adapter(NetworkError::class.java)
    .fromJson(string())
