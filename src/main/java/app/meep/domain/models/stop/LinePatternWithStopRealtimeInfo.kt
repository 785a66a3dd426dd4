/*
 * Line pattern view whose stops carry their time, trip and disabled flag.
 */
package app.meep.domain.models.stop

data class LinePatternWithStopRealtimeInfo(
    val patternId: String,
    val name: String?,
    val stopRealtimeInfos: List<StopRealtimeInfo>,
    val polyline: Polyline?,
    val trips: List<LinePatternTrip>
)
