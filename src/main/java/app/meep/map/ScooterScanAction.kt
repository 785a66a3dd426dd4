/*
 * Starts CompanyZoneActionLambda with the scooter scan info from a PreauthorizationFee state,
 * using the reserve's first sharing zone.
 */
package app.meep.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ScooterScanAction(
    private val viewModel: RealtimeScreenViewModel,
    private val scanState: TripCancellationState?,
) : () -> Unit {
    override fun invoke() {
        // Requires a PreauthorizationFee; any other value, including null, throws
        // ClassCastException.
        val paymentInfo = (scanState as TripCancellationState.PreauthorizationFee)
        // Takes the first elvaNix entry with a sharing transport mode; a null anywhere in the
        // chain, or no match, means no coroutine is launched.
        val zoneId = viewModel.currentState
            .reserveWithActions
            ?.reserve
            ?.elvaNix
            ?.firstOrNull { it.transportMode.isSharing() }
        zoneId?.also { zone ->
            viewModel.viewModelScope.launch { CompanyZoneActionLambda(viewModel, paymentInfo.scooterScanInfo, zone) }
        }
    }
}
