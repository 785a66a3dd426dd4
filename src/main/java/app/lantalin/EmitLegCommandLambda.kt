/*
 * Sends a navigation command to the round-trip detail of one reserve leg, passing the optional
 * passenger count through unchanged.
 */
package app.lantalin

import app.meep.domain.models.reserve.ReserveLeg
import tripdetail.TripDetailState
import app.lantalin.ReserveNavEvent.NavigateTo

internal class EmitLegCommandLambda(
    private val viewModel: TripHistoryViewModel,
    private val leg: ReserveLeg,
    private val passengers: Int?,
) {
    operator fun invoke() {
        viewModel.emitCommand(NavigateTo(TripDetailState.RoundTripDetail(leg, passengers)))
    }
}
