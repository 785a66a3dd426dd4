package app.meep.data.sourcesImpl.remote.models.realtime

/**
 * A vehicle's current position and, when known, its bearing.
 */
data class NetworkTelroVikPosition(
    val latitude: Double,
    val longitude: Double,
    val bearing: Double?
)
