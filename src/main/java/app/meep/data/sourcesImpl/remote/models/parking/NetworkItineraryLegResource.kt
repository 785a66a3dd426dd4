/*
 * Holds one itinerary leg resource as read from network JSON; every field is nullable, so absent
 * or null keys become null, and parking details arrive as a nested object.
 */
package app.meep.data.sourcesImpl.remote.models.parking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkItineraryLegResource(
    val id: String?,
    val address: String?,
    val companyZoneId: String?,
    val name: String?,
    val description: String?,
    val seats: Int?,
    val x: Double?,
    val y: Double?,
    val licencePlate: String?,
    val resourceImageId: String?,
    val resourceSubType: String?,
    val resourceType: String?,
    val resourceUrl: String?,
    val parkingService: NetworkParkingService?
)
