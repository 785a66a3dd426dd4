/*
 * Converts a network polyline to the domain Polyline, decoding points with polyUtil. Null points
 * give an empty list.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import geo.MeepPolyUtil
import app.meep.domain.models.stop.Polyline

fun NetworkPolyline.toPolyline(polyUtil: MeepPolyUtil): Polyline =
    Polyline(points?.let { polyUtil.decode(it) } ?: emptyList(), levels, length)
