/*
 * Forwards every trip-status resource that the view model's leg reserve context observes for its
 * current reserve token into the given collector.
 */
package app.meep.tripcontrol

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.tripplan.TripStatusWithActions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ReserveTokenCollector(
    private val viewModel: TripReservationViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<Error, TripStatusWithActions>>) {
        viewModel.run {
            // emitAll suspends until the observed flow completes, so the caller stays suspended
            // while updates keep arriving.
            collector.emitAll(
                legReserveContext.observeToken(
                    companyZoneLegReserveToken = companyZoneLegReserveToken
                )
            )

        }
    }

}
