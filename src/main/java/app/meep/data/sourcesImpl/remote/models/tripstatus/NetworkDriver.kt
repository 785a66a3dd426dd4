/*
 * Holds one driver as it comes from JSON, with every field nullable, and asks Moshi to generate
 * its adapter.
 */
package app.meep.data.sourcesImpl.remote.models.tripstatus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkDriver(
    val gender: String?,
    val id: String?,
    val name: String?,
    val phone: String?,
    val phoneCountryCode: String?,
    val photoUrl: String?,
)
