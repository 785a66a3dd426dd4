/*
 * Holds one parking resource as read from JSON; only resourceType is non-null.
 */
package app.meep.remote.models.parking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkParkingResource(
    val resourceImageId: String?,
    val spacesAvailable: Int?,
    val spacesTotal: Int?,
    val resourceType: String
)
