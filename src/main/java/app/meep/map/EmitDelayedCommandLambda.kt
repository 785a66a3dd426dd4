/*
 * Publishes the reserve token to the view model's reserve flow, waits briefly, then asks the map
 * to fit the given coordinates.
 */
package app.meep.map

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import kotlinx.coroutines.delay

internal class EmitDelayedCommandLambda(
    private val viewModel: RealtimeScreenViewModel,
    private val token: String?,
    private val coordinates: List<Coordinate>,
) {

    suspend operator fun invoke() {
        val currentToken =
            token?.let { CompanyZoneLegReserveToken(it) }
        viewModel.reserveFlow.value = currentToken
        // Short pause before centering the map on the coordinates
        delay(200)
        viewModel.emitCommand(
            MapEffect.CenterToCoordinateBoundsEffect(coordinates)
        )
    }
}
