/*
 * Moshi generates this model's adapter, which fills step with 1 when JSON omits it.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSignUpResume(
    val email: String,
    val phoneNumber: String,
    val phoneCountryCode: String,
    val step: Int = 1
)
