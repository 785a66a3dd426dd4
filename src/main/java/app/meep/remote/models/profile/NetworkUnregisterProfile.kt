/*
 * Holds a single non-null email string, sent as JSON.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUnregisterProfile(
    val email: String,
)
