/*
 * Carries an optional encoded parking photo and an optional reason for skipping it.
 */
package app.meep.remote.models.tripmanager

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkEndTripBody(
    val encodedParkingPhotoFile: String?,
    val parkingPhotoSkipReason: String?
)
