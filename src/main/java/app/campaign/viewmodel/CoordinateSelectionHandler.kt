/*
 * Recenters the map by copying the view model's map state with only defaultCenter replaced.
 */
package app.campaign.viewmodel

import app.meep.domain.models.coordinate.Coordinate

class CoordinateSelectionHandler(private val viewModel: ResourceViewModel) {
    suspend operator fun invoke(coordinate: Coordinate) {
        viewModel.updateMapState { state ->
            state.copy(defaultCenter = coordinate)
        }
    }
}
