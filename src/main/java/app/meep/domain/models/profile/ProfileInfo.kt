package app.meep.domain.models.profile

import app.meep.domain.models.Phone

import java.io.Serializable
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Represents the profile info of a user
 *
 * Most fields are nullable; only the fetch date is always present.
 */
data class ProfileInfo(
    val id: Int?,
    val name: String?,
    val surname: String?,
    val gender: String?,
    val email: String?,
    val phone: Phone?,
    val birthdate: LocalDate?,
    val identityCardNumber: String?,
    val identityCardTypeId: Int?,
    val dateFetched: OffsetDateTime,
) : Serializable
