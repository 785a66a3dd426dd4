/*
 * Handles a zone load result. On success it hides the zone error snackbar, stores the zone's
 * bounds and writes the zone into view-model state. On failure it shows the snackbar, and it
 * ignores any other state.
 */
package app.campaign.viewmodel

import app.meep.domain.common.state.Resource
import app.meep.domain.models.zone.Zone

class ZoneResourceHandler(private val viewModel: ResourceViewModel) {
    suspend fun handle(input: Resource<*, *>) {
        if (input is Resource.Success) {
            // Success data must be a Zone, or this cast throws.
            val zone = input.data as Zone
            viewModel.emitCommand(ZonesAction.DismissZonesErrorSnackbar)
            val boundsHolder = viewModel.boundsHolder
            // placesBounds is used when it is non-null, and otherwise the zone's overall bounds
            // are used.
            boundsHolder.bounds = zone.placesBounds ?: zone.bounds
            viewModel.updateState { state -> state.copy(zone = zone) }
        } else {
            if (input !is Resource.Failure) return
            val error = input.error

            viewModel.emitCommand(ZonesAction.ShowZonesErrorSnackbar)
            }
        }
    }
