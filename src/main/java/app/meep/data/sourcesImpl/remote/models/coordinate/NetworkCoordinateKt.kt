/*
 * Converts coordinates one to one between the network and domain models, and formats a domain
 * coordinate as "lat,lon", e.g. 40.4 and -3.7 give "40.4,-3.7".
 */
@file:JvmName("NetworkCoordinateKt")

package app.meep.data.sourcesImpl.remote.models.coordinate

import app.meep.domain.models.coordinate.Coordinate

fun List<NetworkCoordinate>.toCoordinates() = map(NetworkCoordinate::toCoordinate)
fun NetworkCoordinate.toCoordinate() = Coordinate(lat, lon)
fun List<Coordinate>.toNetworkCoordinates() = map(Coordinate::toNetworkCoordinate)
fun Coordinate.toNetworkCoordinate() = NetworkCoordinate(lat, lon)
fun Coordinate.toNetworkCoordinateString() =
    "$lat,$lon"
