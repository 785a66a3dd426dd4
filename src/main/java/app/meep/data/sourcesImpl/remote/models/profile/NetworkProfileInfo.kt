/*
 * Profile data as received from the network. Every property is nullable, so any field may be
 * absent, and birthdate is held as a LocalDate.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class NetworkProfileInfo(
    val id: Int?,
    val name: String?,
    val surname: String?,
    val birthdate: LocalDate?,
    val email: String?,
    val gender: String?,
    val identityCardNumber: String?,
    val identityCardType: Int?,
    val mobilePhoneNumber: String?,
    val mobilePhoneNumberCountryCode: Int?
)
