/*
 * Builds map markers for one line pattern's stops and route, then stores them in the view model's
 * state.
 */
package app.routedetail

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import app.meep.domain.models.stop.LinePatternWithStopRealtimeInfo
import app.meep.domain.models.transit.Route

class RouteDirectionsLoader(
    private val viewModel: RouteDetailViewModel,
    private val linePattern: LinePatternWithStopRealtimeInfo,
    private val coordinates: List<Coordinate>,
    private val route: Route,
    private val label: String,
    private val boundsWithZoom: CoordinateBoundsWithZoom
) {
    fun load() {
        val stops = linePattern.stopRealtimeInfos.map { it.stop }
        // The feature flag is read on each load, so the markers follow its current value.
        val markers = viewModel.mapLayers.createRouteMarkers(
            stops,
            coordinates,
            route.color,
            label,
            boundsWithZoom.zoom,
            viewModel.mapSettings.featureFlags().isEnabled("feature_transit_directions")
        )

        // Only the markers field changes; copy keeps the rest of the state.
        viewModel.updateState {
            copy(markers = markers)
        }
    }
}
