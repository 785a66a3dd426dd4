/*
 * Moshi-mapped pair of strings, a key and a value, for additional user data.
 */
package app.meep.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAdditionalUserData(
    val key: String,
    val value: String
)
