/*
 * Callback that starts the zone and places load on the IO scope only on its first call, guarded by
 * the hasBeenVisible flag.
 */
package app.campaign.viewmodel

import kotlinx.coroutines.launch

class StartOnceAction(private val viewModel: ResourceViewModel) : () -> Unit {
    override fun invoke() {
        val visibilityFlag = viewModel.visibilityFlag
        if (!visibilityFlag.hasBeenVisible) {
            visibilityFlag.hasBeenVisible = true
            viewModel.ioCoroutineScope.launch {
                LoadZoneAndPlaces(viewModel)
            }
        }
    }
}
