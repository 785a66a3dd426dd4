/*
 * Request body carrying a confirmation code and a token, both required strings.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkRequestConfirmNewPhone(
    val code: String,
    val token: String,
)
