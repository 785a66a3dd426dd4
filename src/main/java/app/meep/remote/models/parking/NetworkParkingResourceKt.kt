/*
 * Maps a NetworkParkingResource to the domain ParkingResource, filling absent values with
 * defaults.
 */
@file:JvmName("NetworkParkingResourceKt")

package app.meep.remote.models.parking

import app.meep.domain.models.parking.ParkingResource

import ba.RawImageParser

fun NetworkParkingResource.toParkingResource(rawImageParser: RawImageParser): ParkingResource {
    // The same id is both stored and parsed, so the image always matches its id; absent counts
    // become 0.
    val imageId = resourceImageId ?: "vehicle_gen"
    return ParkingResource(
        resourceImageId = imageId,
        resourceImage = rawImageParser.parse(imageId),
        spacesAvailable = spacesAvailable ?: 0,
        spacesTotal = spacesTotal ?: 0,
        resourceType = resourceType,
    )
}
