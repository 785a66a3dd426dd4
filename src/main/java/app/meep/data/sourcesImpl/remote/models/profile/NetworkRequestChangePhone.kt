/*
 * Request body to change the mobile phone, with the country code sent as a string.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkRequestChangePhone(
    val mobilePhoneNumberCountryCode: String,
    val mobilePhoneNumber: String,
    val notificationsChannel: String,
)
