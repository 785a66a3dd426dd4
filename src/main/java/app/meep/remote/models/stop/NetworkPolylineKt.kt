/*
 * Maps a network polyline to the domain one, decoding points; missing points give an empty vertex
 * list.
 */
package app.meep.remote.models.stop

import app.meep.domain.models.stop.Polyline
import geometry.PolyUtil

internal fun NetworkPolyline.toPolyline(polyUtil: PolyUtil): Polyline = Polyline(
    encodedVertices = points?.let { polyUtil.decode(it) } ?: emptyList(),
    levels = levels,
    length = length
)
