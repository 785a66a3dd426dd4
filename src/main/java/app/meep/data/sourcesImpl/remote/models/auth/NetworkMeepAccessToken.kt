/*
 * Moshi token response whose snake_case keys map to camelCase; expires_in holds seconds, which
 * toAccessToken turns into epoch millis.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMeepAccessToken(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "expires_in") val expires: Long
)
