/*
 * Holds a driver's nullable string fields as read from JSON; Moshi generates its adapter.
 */
package app.meep.remote.models.tripstatus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkDriver(
    val gender: String?,
    val id: String?,
    val name: String?,
    val phone: String?,
    val phoneCountryCode: String?,
    val photoUrl: String?
)
