/*
 * Holds five nullable values, parking photo, skip reason, latitude, longitude and place, that
 * Moshi maps to JSON.
 */
package app.meep.data.sourcesImpl.remote.models.tripmanager

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkEndTripBody(
    val encodedParkingPhotoFile: String?,
    val parkingPhotoSkipReason: String?,
    val latitude: Double?,
    val longitude: Double?,
    val place: String?

)
