/*
 * Groups a TelroVik's fixed trip and info with var fields for position, segments, the two
 * current-segment indexes and GPS quality, which can be reassigned in place.
 */
package app.meep.domain.models.realtime

data class TelroVik(
    val trip: TelroVikTrip,
    val info: TelroVikInfo,
    var position: TelroVikPosition,
    var segments: List<TelroVikSegment>,
    var indexOfCurrentSegment: Int,
    var indexOfCurrentInterpolatedSegment: Int,
    var gpsQuality: TelroVikGpsQuality,
)
