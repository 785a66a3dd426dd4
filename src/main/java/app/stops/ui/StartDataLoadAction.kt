package app.stops.ui

import kotlinx.coroutines.launch

/**
 * Starts the location-based load once per visible state.
 */
internal class StartDataLoadAction(val viewModel: StopMapViewModel) : () -> Unit {
    override fun invoke() {
        val lp = viewModel.locationProvider
        // Only the first call starts the load.
        if (lp.visible) return
        // Set before the launch, so a repeat call that arrives during the fetch returns early.
        lp.visible = true
        viewModel.centerOnCurrentLocation()
    }
}
