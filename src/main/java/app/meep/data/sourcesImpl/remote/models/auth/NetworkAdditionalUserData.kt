/*
 * JSON model of one key/value string pair of extra user data.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkAdditionalUserData(
    val key: String,
    val value: String,
)
