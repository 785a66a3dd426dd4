/*
 * Request body for a phone change; unlike NetworkProfileInfo, the country code here is a String.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkRequestChangePhone(
    val mobilePhoneNumberCountryCode: String,
    val mobilePhoneNumber: String,
    val notificationsChannel: String,
)
