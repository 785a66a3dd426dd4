package app.campaign.viewmodel

import map.MapState

/**
 * Returns a copy of the map state with only the selected marker cleared.
 */
class ResetStateLambda : (MapState) -> MapState {
    override fun invoke(state: MapState): MapState {
        return state.copy(selectedMarker = null)
    }

    companion object {
        /**
         * A single shared instance, since the lambda holds no state.
         */
        val Default: ResetStateLambda = ResetStateLambda()
    }
}
