/*
 * JSON model of sign-up login info, where only signupSessionToken is required and the personal
 * fields may be null.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAlsaPlusLoginInfo(
    val name: String?,
    val surname: String?,
    val phoneNumber: String?,
    val email: String?,
    val birthDate: String?,
    val signupSessionToken: String,
)
