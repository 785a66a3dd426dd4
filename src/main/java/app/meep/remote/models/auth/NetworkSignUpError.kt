/*
 * Holds one sign-up error as a message and its field.
 */
package app.meep.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSignUpError(
  val message: String,
  val field: String
)
