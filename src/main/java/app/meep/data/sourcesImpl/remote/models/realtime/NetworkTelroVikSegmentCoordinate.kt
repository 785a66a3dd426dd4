package app.meep.data.sourcesImpl.remote.models.realtime

/**
 * A segment's start point: x is the longitude, y the latitude.
 */
data class NetworkTelroVikSegmentCoordinate(
    val x: Double,
    val y: Double
)
