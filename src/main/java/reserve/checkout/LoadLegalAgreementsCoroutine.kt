/*
 * Fills the view model's pending agreements for the resource's company zone. A logged-out user
 * gets an empty list. A successful fetch gives its pending list, and a failure gives an empty
 * list.
 */
package reserve.checkout

import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.user.UserLegalAgreementsAcceptance

suspend fun loadLegalAgreements(
    isLoggedIn: Boolean,
    viewModel: SharingViewModel,
    sharing: MeepResource.Item.Single.VehicleSharing,
) {
    // A logged-out user skips the fetch completely.
    if (!isLoggedIn) {
        viewModel.pendingAgreements.value =
            emptyList()
        return
    }
    val companyZoneId = sharing.companyZone.id
    // The fetch is keyed by the raw value of the company zone id.
    val legalAgreements =
        viewModel.tracker.tokenStore.subscribeToUpdates(
            companyZoneId = companyZoneId.value,
        )
    val payload = legalAgreements
    // Any Resource other than Success or Failure leaves the previous list in place.
    if (payload is Resource.Success) {
        val agreements = payload.data
        viewModel.pendingAgreements.value =
            agreements.pendingLegalAgreements
    } else if (payload is Resource.Failure) {
        val error = payload.error
        viewModel.pendingAgreements.value =
            emptyList()
    }
}
