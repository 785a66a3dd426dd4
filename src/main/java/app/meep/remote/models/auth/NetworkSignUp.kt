/*
 * Holds the sign-up request fields sent over the network, and Moshi builds this class's JSON
 * adapter from it.
 */
package app.meep.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSignUp(
  val email: String,
  val repeatEmail: String = email,
  val step: Int,
  val act: Boolean = false,
  val name: String,
  val surname: String,
  val birthdate: Long,
  val password: String,
  val repeatPassword: String = password,
  val phoneCountryCode: String,
  val phoneNumber: String,
  val gender: String,
  val identityCardType: Int?,
  val identityCardNumber: String?,
  val terms: Boolean,
  val commercialTerms: Boolean? = null,
  val isOpen: Boolean = false,
  val notificationsChannel: String,
  val signupSessionToken: String? = null,
)
