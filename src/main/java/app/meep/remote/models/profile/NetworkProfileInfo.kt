/*
 * Profile data as received over the network; only identityCardNumber and identityCardType are
 * nullable, and birthdate is a LocalDate rather than a string.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonClass

import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class NetworkProfileInfo(
    val id: Int,
    val name: String,
    val surname: String,
    val birthdate: LocalDate,
    val email: String,
    val gender: String,
    val identityCardNumber: String?,
    val identityCardType: Int?,
    val mobilePhoneNumber: String,
    val mobilePhoneNumberCountryCode: Int,
)
