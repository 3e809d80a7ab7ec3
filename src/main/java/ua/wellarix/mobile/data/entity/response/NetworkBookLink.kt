package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so Moshi fills any absent key with null instead of failing.
 */
@JsonClass(generateAdapter = true)
public data class NetworkBookLink(
    public val format: String?,
    public val linkUrl: String?,
    public val linkFile: String?,
    public val linkType: String?,
)
