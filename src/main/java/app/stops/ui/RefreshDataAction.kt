/*
 * No-argument callback that asks the view model to center on the current location.
 */
package app.stops.ui

import kotlinx.coroutines.launch

internal class RefreshDataAction(val viewModel: StopMapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.centerOnCurrentLocation()
    }
}
