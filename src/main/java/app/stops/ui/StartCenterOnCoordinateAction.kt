/*
 * Callback that marks centering as started, then emits a CenterToCoordinate command in the view
 * model's scope.
 */
package app.stops.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.coordinate.Coordinate
import kotlinx.coroutines.launch

internal class StartCenterOnCoordinateAction(
    val viewModel: StopMapViewModel,
    val coordinate: Coordinate,
    val isCentering: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Set before the launch, so the flag is already true when invoke returns.
        isCentering.value = true
        viewModel.viewModelScope.launch {
            viewModel.emitCommand(MapAction.CenterToCoordinate(coordinate))
        }
    }
}
