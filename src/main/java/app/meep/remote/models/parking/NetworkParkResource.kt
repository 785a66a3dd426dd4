/*
 * Network shape of one park resource, read by toParkResource to build a domain ParkResource.
 */
package app.meep.remote.models.parking

import app.meep.data.sourcesImpl.remote.models.parking.NetworkParkingService

/**
 * Position is stored as x and y and is passed to Coordinate in y, x order.
 */
internal data class NetworkParkResource(
    val id: String,
    val companyZoneId: String,
    val name: String,
    val x: Double,
    val y: Double,
    val resourceImageId: String,
    val resourceType: String?,
    val resourceSubType: String?,
    val parkingService: NetworkParkingService?
)
