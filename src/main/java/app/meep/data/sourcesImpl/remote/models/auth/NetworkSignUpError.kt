/*
 * Holds one sign-up error: a message and the name of the field it refers to.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSignUpError(
    val message: String,
    val field: String
)
