/*
 * Starts VehicleCoordinateUpdater in viewModelScope, so the coroutine is cancelled when the view
 * model is cleared. Each call launches another one.
 */
package app.meep.vtc

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LaunchInScopeLambda(private val viewModel: TripPlanViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(
            block = VehicleCoordinateUpdater(viewModel)
        )
    }
}
