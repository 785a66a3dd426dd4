/*
 * Handles a scan-QR request for a zone. If the zone has a minimum amount to authorize and the
 * repository says it is not yet authorized, it shows the preauthorization fee modal. Otherwise it
 * opens the QR scanner.
 */
package app.meep.map

import app.meep.actions.AppAction
import app.meep.domain.models.companyZone.CompanyZone

internal class AuthorizeZoneSuspend(
    private val viewModel: RealtimeScreenViewModel,
    private val onResult: AppAction.ScooterScanQr,
    private val zone: CompanyZone?,
) {
    suspend operator fun invoke() {
        val amountToAuthorize = zone?.minimumAmountToAuthorize
        // A null zone or a null amount skips the authorization check and goes straight to
        // scanning.
        if (zone != null && amountToAuthorize != null) {
            val alreadyAuthorized =
                viewModel.actionRepository.source.isZoneAuthorized(zone.id)

            if (!alreadyAuthorized) {
                viewModel.emitCommand(
                    MapEffect.ShowPreauthorizationFeeModalEffect(
                        onResult = onResult,
                        amountToAuthorize = amountToAuthorize,
                    ),
                )
                // Returning here stops the scanner from opening on top of the fee modal.
                return
            }
        }

        viewModel.emitCommand(MapEffect.NavigateToScanQrEffect(onResult))
    }
}
