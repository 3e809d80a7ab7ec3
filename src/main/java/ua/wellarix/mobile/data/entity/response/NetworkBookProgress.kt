package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonClass

/**
 * All five positions are nullable Longs, so a JSON object that omits any of them still parses.
 */
@JsonClass(generateAdapter = true)
public data class NetworkBookProgress(
    public val paragraph: Long?,
    public val element: Long?,
    public val character: Long?,
    public val audio: Long?,
    public val visibleProgress: Long?,
)
