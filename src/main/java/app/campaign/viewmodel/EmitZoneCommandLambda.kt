/*
 * Finds the transit hub zone id pair and emits a search navigation command, with the pair's second
 * value in the first argument and its first value as the zone id.
 */
package app.campaign.viewmodel

import kotlinx.coroutines.CoroutineScope

class EmitZoneCommandLambda(
    private val viewModel: ResourceViewModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        val zone = viewModel.airportZoneIdFinder.findTransitHubZoneId()
        // Both values are null when no pair is found, and the flag here is true.
        viewModel.emitCommand(ZonesAction.NavigateToSearch(
            zone?.second,
            zone?.first,
            true
        ))
    }
}
