/*
 * Replaces the markers and polylines in the owner's map state with the given sets in one update.
 */
package app.meep.map

import map.MapMarker
import map.MapPolyline

internal class StateSetUpdater(
    private val owner: RealtimeScreenViewModel,
    private val activeIds: Set<MapMarker>,
    private val shownIds: Set<MapPolyline>
) {
    fun updateSets() {
        owner.updateMapState { state ->
            state.copy(markers = activeIds, polylines = shownIds)
        }
    }
}
