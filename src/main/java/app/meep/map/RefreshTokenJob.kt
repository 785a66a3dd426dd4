/*
 * Switches the zone observation to a new reserve token. It cancels the previous collection job
 * and, when a token is given, starts a new one in the view model's IO scope that feeds each zone
 * update to TripStatusHandler.
 */
package app.meep.map

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class RefreshTokenJob(
    private val viewModel: RealtimeScreenViewModel,
) : (CompanyZoneLegReserveToken?) -> Unit {

    override fun invoke(token: CompanyZoneLegReserveToken?) {
        val value = token?.value
        // Stop observing the previous token before starting a new observation
        viewModel.navigationState?.cancel(null)
        if (value != null) {
            val flow = viewModel.zoneRepository.observeZone(0, value)
            viewModel.navigationState =
                flow.onEach(TripStatusHandler(viewModel, null))
                    .launchIn(viewModel.ioCoroutineScope)
        }
    }
}
