/*
 * Loads transit resources for the map's visible bounds and turns them into map markers. Bounds
 * from boundsStateFlow that are not empty are widened by zoomScale and sent to
 * transitResourceLoader. The results are combined with the view model state to apply the selected
 * transport filter. Each resulting set is then turned into markers with
 * itineraryService.createClusterMarkers and written through updateMapState. The mapMarker
 * constructor argument only decides whether all markers are rebuilt or unchanged ones are kept.
 */
package app.campaign.viewmodel

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.collectLatestSuccess
import app.meep.domain.models.MeepResource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformLatest
import map.MapMarker
import transit.filter.TransportFilterSets
import kotlin.math.abs

/**
 * mapMarker is only checked against null. When it is non-null, every marker is rebuilt. When it is
 * null, existing fully visible markers are reused.
 */
class TransitResourceCollector(
    private val viewModel: ResourceViewModel,
    private val mapMarker: MapMarker?,
) {

    suspend fun collect() {
        // Bounds with either corner equal to Coordinate.empty are dropped before any loading
        // starts.
        val flow = viewModel.boundsStateFlow.filter {
            it.bounds.lowerLeft != Coordinate.empty && it.bounds.upperRight != Coordinate.empty
        }
        val resources =
            flow.transformLatest<CoordinateBoundsWithZoom, Resource<Error, Set<MeepResource>>> {
                var bounds = it.bounds
                val zoomFactor = viewModel.configurationProvider.zoomScale
                // Widens the visible bounds on every side so that resources just outside the viewport load too
                if (!(zoomFactor <= 1f)) {
                    // Example: with zoomScale 1.5 the factor is 0.5, so a view 0.02 degrees tall
                    // gains 0.01 above and 0.01 below, for a span of 0.04. abs keeps the padding
                    // positive whichever way the corners differ.
                    val factor = (zoomFactor - 1).toDouble()
                    val latPadding = abs(bounds.upperRight.lat - bounds.lowerLeft.lat) * factor
                    val lonPadding = abs(bounds.upperRight.lon - bounds.lowerLeft.lon) * factor
                    val upperRight = bounds.upperRight
                    val expandedUpperRight = upperRight.copy(upperRight.lat + latPadding, upperRight.lon + lonPadding)
                    val lowerLeft = bounds.lowerLeft
                    val expandedLowerLeft = lowerLeft.copy(lowerLeft.lat - latPadding, lowerLeft.lon - lonPadding)
                    bounds = CoordinateBounds(expandedUpperRight, expandedLowerLeft)
                }
                val upperRight = bounds.upperRight
                val lowerLeft = bounds.lowerLeft
                val zoom = it.zoom
                // Loading is emitted first so that downstream sees it until the loader returns.
                // transformLatest drops this block when newer bounds arrive.
                emit(Resource.Loading)
                // The loader always receives null and the default filter categories. The selected
                // filter is applied later in combine, so a filter change re-filters the last
                // loaded set without loading again.
                emit(
                    viewModel.transitResourceLoader.loadResources(
                        null, TransportFilterSets.defaultFilterCategories,
                        lowerLeft,
                        upperRight,
                        zoom
                    )
                )
            }
        // Runs again whenever either the loaded resources or the view model state changes, using
        // the latest value of each.
        val col1 = combine(resources, viewModel.state) { resource, state ->
            val result: Resource<Error, Set<MeepResource>> = when (resource) {
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> {
                    val transportType = state.selectedFilter
                    // Example: filtering a group of bus, bike and bike to bike keeps a group of
                    // two bikes. Filtering it to bus yields the lone bus item, and filtering it to
                    // tram drops it. LinkedHashSet keeps the loaded order.
                    val data: Set<MeepResource>? = if (transportType != null) {
                        resource.data.mapNotNullTo(LinkedHashSet()) { item ->
                            when (item) {
                                is MeepResource.Cluster ->
                                    item.takeIf { it.companyZone.transportType == transportType }

                                is MeepResource.Item.Single ->
                                    item.takeIf { it.companyZone.transportType == transportType }

                                is MeepResource.Item.Group -> {
                                    val matching = item.resources.filter {
                                        it.companyZone.transportType == transportType
                                    }
                                    when {
                                        matching.isEmpty() -> null
                                        matching.size == 1 -> matching.first()
                                        else -> item.copy(resources = matching)
                                    }
                                }
                            }
                        }
                    } else resource.data
                    // A null data set is reported as Failure(Error.NotFound) rather than as an
                    // empty success.
                    if (data != null) Resource.Success(data) else Resource.Failure(Error.NotFound)
                }

                is Resource.Failure -> Resource.Failure(resource.error)
            }
            result
        }
        col1.collectLatestSuccess { resourceSet ->
            val selectedMarker = viewModel.currentState().selectedMarker?.source as? MeepResource
            // For a selected single item, the entry in the new set with the same id is preferred,
            // so the selection picks up refreshed data. If no such entry exists, the current
            // selection is kept as is. A selection whose source is not an item gives null.
            val requestedMarker = if (selectedMarker is MeepResource.Item.Single) {
                resourceSet.firstOrNull {
                    it is MeepResource.Item.Single && it.id == selectedMarker.id
                } as? MeepResource.Item.Single
                    ?: viewModel.currentState().selectedMarker?.source as? MeepResource.Item
            } else viewModel.currentState().selectedMarker?.source as? MeepResource.Item

            if (mapMarker != null) {
                val mappedResources = viewModel.itineraryService.createClusterMarkers(
                    viewModel.ioCoroutineScope,
                    requestedMarker,
                    resourceSet + setOfNotNull(requestedMarker)
                )
                // selectedMarker is re-pointed to the newly built marker whose source equals the
                // requested item, or set to null if there is none.
                val resource = if (requestedMarker != null) {
                    mappedResources.firstOrNull {
                        it.source as? MeepResource.Item == requestedMarker
                    }
                } else null
                viewModel.updateMapState {
                    it.copy(
                        markers = mappedResources,
                        selectedMarker = resource,
                    )
                }
            } else {
                // Fully visible markers whose resource is still loaded are kept as they are
                val currentMarkers = viewModel.currentState().markers.filterTo(LinkedHashSet()) {
                    it.source as? MeepResource in resourceSet && it.alpha == 1f
                }
                // Only resources that lack a kept marker are sent for marker creation. Example: if
                // A and B are loaded and A's marker is kept, only B gets a new marker.
                val mappedResources = resourceSet
                    .filterNotTo(LinkedHashSet()) { resource ->
                        val currentResources = currentMarkers.mapNotNull { it.source as? MeepResource }
                        currentResources.contains(resource)
                    }
                val destinationMarkers = viewModel.itineraryService.createClusterMarkers(
                    viewModel.ioCoroutineScope,
                    requestedMarker,
                    mappedResources + setOfNotNull(requestedMarker)
                )
                // Kept markers come first and newly built ones follow. The selected marker below
                // is searched among both.
                val markers = currentMarkers + destinationMarkers
                val resource = if (requestedMarker != null) {
                    markers.firstOrNull { it.source as? MeepResource.Item == requestedMarker }
                } else null
                viewModel.updateMapState {
                    it.copy(
                        markers = markers,
                        selectedMarker = resource
                    )
                }
            }
        }
    }
}
