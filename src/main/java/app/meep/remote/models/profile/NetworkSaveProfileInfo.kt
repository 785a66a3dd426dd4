/*
 * Profile data with a required birth date; both identity card fields default to null when absent.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class NetworkSaveProfileInfo(
  val name: String,
  val surname: String,
  val birthdateIso: LocalDate,
  val gender: String,
  val identityCardNumber: String? = null,
  val identityCardType: Int? = null,
)
