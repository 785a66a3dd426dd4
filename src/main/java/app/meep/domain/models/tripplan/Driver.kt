/*
 * Describes a driver by gender, id, name, phone with separate country code, and an optional photo
 * URL.
 */
package app.meep.domain.models.tripplan

import java.io.Serializable

data class Driver(
    val gender: Gender,
    val id: String,
    val name: String,
    val phone: String,
    val phoneCountryCode: String,
    val photoUrl: String?,
) : Serializable
