/*
 * Resume request body: an email plus a step that defaults to 1.
 */
package app.meep.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSignUpResume(
    val email: String,
    val step: Int = 1,
)
