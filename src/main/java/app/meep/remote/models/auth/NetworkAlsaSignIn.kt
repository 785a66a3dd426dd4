/*
 * Moshi-mapped sign-in payload holding the user, password and operationType strings.
 */
package app.meep.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAlsaSignIn(
    val user: String,
    val password: String,
    val operationType: String
)
