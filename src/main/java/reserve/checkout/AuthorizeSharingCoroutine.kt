package reserve.checkout

import app.meep.domain.models.companyZone.CompanyZone

// Zones without a minimum amount go straight to the QR scanner; otherwise a missing
// authorization shows the preauthorization fee modal first.
suspend fun authorizeSharing(
    companyZone: CompanyZone,
    viewModel: SharingViewModel,
) {
    // A null minimum means no preauthorization applies, so the agreement check is skipped.
    if (companyZone.minimumAmountToAuthorize == null) {
        viewModel.emitCommand(ReserveAction.NavigateToScanQr)
    } else if (!viewModel.agreementUseCase.agreements.isAuthorized(companyZone.id)) {
        viewModel.emitCommand(ReserveAction.ShowPreauthorizationFeeModal)
    } else {
        viewModel.emitCommand(ReserveAction.NavigateToScanQr)
    }
}
