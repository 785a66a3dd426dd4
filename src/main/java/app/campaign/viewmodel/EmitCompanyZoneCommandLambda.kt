/*
 * Looks up the transit hub zone for one coordinate and emits a search navigation command with that
 * coordinate and the zone's id.
 */
package app.campaign.viewmodel

import app.meep.domain.models.coordinate.Coordinate
import kotlinx.coroutines.CoroutineScope

class EmitCompanyZoneCommandLambda(
    private val viewModel: ResourceViewModel,
    private val coordinate: Coordinate,
) {
    suspend operator fun CoroutineScope.invoke() {
        val zone = viewModel.airportZoneFinder.findTransitHubZone(
            coordinate
        )

        // The zone id is null when no hub zone is found, and the flag here is false.
        viewModel.emitCommand(ZonesAction.NavigateToSearch(
            coordinate,
            zone?.id,
            false
        ))
    }
}
