/*
 * Moshi adapter that stores coordinate paths in JSON as encoded polyline strings. The injected
 * PolylineCodec decodes each string into NetworkCoordinate lists and encodes paths back after
 * converting them to domain form. A single path maps to one string, and a list of paths maps to a
 * string array.
 */
package app.meep.remote.serialization

import polyline.PolylineCodec

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import app.meep.remote.models.NetworkCoordinate
import app.meep.remote.models.toDomain
import app.meep.remote.models.toNetworkCoordinates

class NetworkCoordinateAdapter(val polylineCodec: PolylineCodec) {
    @FromJson fun fromJson(encodedPath: String): List<NetworkCoordinate> {
        return polylineCodec.decode(encodedPath).toNetworkCoordinates()
    }

    @FromJson fun fromJsonList(encodedPath: List<String>?): List<List<NetworkCoordinate>> {
        // A missing or null array gives an empty list rather than null.
        return encodedPath?.map {
            polylineCodec.decode(it).toNetworkCoordinates()
        } ?: emptyList()
    }

    @ToJson fun toJsonList(paths: List<List<NetworkCoordinate>>): List<String> {
        return paths.map { polylineCodec.encode(it.toDomain()) }
    }

    @ToJson fun fromJson(path: List<NetworkCoordinate>): String {
        return polylineCodec.encode(path.toDomain())
    }
}
