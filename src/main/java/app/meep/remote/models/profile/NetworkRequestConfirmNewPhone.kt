/*
 * Request body pairing a confirmation code with a token, both required strings.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkRequestConfirmNewPhone(
  val code: String,
  val token: String,
)
