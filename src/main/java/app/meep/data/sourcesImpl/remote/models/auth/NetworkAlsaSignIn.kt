/*
 * JSON model of sign-in credentials: user, password and an operation type, all non-null strings.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAlsaSignIn(
    val user: String,
    val password: String,
    val operationType: String,
)
