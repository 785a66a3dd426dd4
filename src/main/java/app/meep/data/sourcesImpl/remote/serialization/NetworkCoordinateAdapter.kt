/*
 * Moshi adapter that turns encoded path strings into NetworkCoordinate lists and back, delegating
 * encoding and decoding to the injected MeepPolyUtil codec. It handles both a single path and a
 * list of paths, converting between network and codec coordinate types through
 * toNetworkCoordinates and toCoordinates.
 */
package app.meep.data.sourcesImpl.remote.serialization

import geo.MeepPolyUtil
import app.meep.data.sourcesImpl.remote.models.coordinate.NetworkCoordinate
import app.meep.data.sourcesImpl.remote.models.coordinate.toCoordinates
import app.meep.data.sourcesImpl.remote.models.coordinate.toNetworkCoordinates
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class NetworkCoordinateAdapter(private val pathCodec: MeepPolyUtil) {
    @FromJson
    fun fromJson(encodedPath: String) = pathCodec.decode(encodedPath).toNetworkCoordinates()

    /**
     * A null JSON list reads as an empty list, so consumers of this type never receive null.
     */
    @FromJson
    fun fromJsonList(encodedPath: List<String>?): List<List<NetworkCoordinate>> =
        encodedPath?.map { pathCodec.decode(it).toNetworkCoordinates() } ?: emptyList()

    @ToJson
    fun toJsonList(paths: List<List<NetworkCoordinate>>): List<String> =
        paths.map { pathCodec.encodePolyline(it.toCoordinates()) }

    @ToJson
    fun fromJson(path: List<NetworkCoordinate>) = pathCodec.encodePolyline(path.toCoordinates())
}
