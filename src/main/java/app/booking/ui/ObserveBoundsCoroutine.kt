/*
 * Forwards into the collector every transit match for the given bounds and zoom, scoped to the
 * navigator's company zone.
 */
package app.booking.ui

import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun observeBounds(
        collector: FlowCollector<Any?>,
        it: CoordinateBoundsWithZoom,
        viewModel: ItineraryViewModel
    ) {
        // emitAll suspends while the repository flow keeps emitting, so this call returns only
        // when that flow completes.
        collector.emitAll(
            viewModel.ticketRepository.observeTransitMatches(
                companyZoneId = viewModel.navigator.companyZoneId,
                upperRight = it.bounds.upperRight,
                lowerLeft = it.bounds.lowerLeft,
                zoomLevel = it.zoom,
            ),
        )
    }
