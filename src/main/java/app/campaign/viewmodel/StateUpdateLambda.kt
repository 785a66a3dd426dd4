/*
 * Acts as a reducer that replaces a MapState's markers and selected marker with the bound set and
 * item, keeping the other fields through copy, so a null item clears the selection.
 */
package app.campaign.viewmodel

import map.MapMarker
import map.MapState

class StateUpdateLambda(
    private val selectedSet: Set<MapMarker>,
    private val item: MapMarker?
) {
    operator fun invoke(state: MapState): MapState {
        return state.copy(
            markers = selectedSet,
            selectedMarker = item
        )
    }
}
