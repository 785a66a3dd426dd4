/*
 * A map-state reducer that swaps every polyline for the given one; copy keeps all other fields.
 */
package app.meep.tripcontrol

import map.MapPolyline
import map.MapState

class SetItineraryState(private val polyline: MapPolyline) : Function1<MapState, MapState> {
    override fun invoke(state: MapState): MapState {
        return state.copy(
            polylines = setOf(polyline)
        )
    }
}
