/*
 * Camera-bounds callback that forwards changed bounds to the view model.
 */
package app.stops.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom

internal class OnCameraBoundsChanged(
    val viewModel: StopMapViewModel,
    val boundsState: MutableState<CoordinateBoundsWithZoom>,
) : (CoordinateBoundsWithZoom) -> Unit {
    override fun invoke(bounds: CoordinateBoundsWithZoom) {
        // Bounds equal to the stored state are skipped, so no redundant update is sent.
        if (boundsState.value != bounds) viewModel.updateBounds(bounds, false)
    }
}
