/*
 * Builds a map state updater that keeps the other fields of the given state and swaps in the held
 * markers and polylines.
 */
package app.booking.ui

import map.MapMarker
import map.MapPolyline
import map.MapState

@Suppress("FunctionNaming")
internal class CopyStateLambda(
    private val markers: Set<MapMarker>,
    private val polylines: Set<MapPolyline>,
) : Function1<MapState, MapState> {
    override fun invoke(state: MapState) = state.copy(markers = markers, polylines = polylines)
}
