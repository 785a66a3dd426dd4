/*
 * Defines the closed set of actions the zones screen can emit, covering snackbar and modal
 * requests, navigation, an out-of-zone notice, map centring and a departures request. Object cases
 * carry no data, while class cases carry the values the handler needs. An exhaustive when over
 * ZonesAction must list every case, so adding one makes each such when fail to compile until it is
 * handled.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.payment.card.TransactionsHistoryScreenArgs

sealed interface ZonesAction {
    data object ShowZonesErrorSnackbar : ZonesAction
    data object ShowRenrinexInfoModal : ZonesAction
    data object DismissZonesErrorSnackbar : ZonesAction
    data object NavigateToSignIn : ZonesAction
    data class NavigateToSearch(
        val coordinate: Coordinate?,
        val airportCompanyZoneId: CompanyZoneId?,
        val isFromDoorToGateOption: Boolean
    ) : ZonesAction
    data class UserOutOfZone(val currentCity: String?) : ZonesAction
    data class NavigateToTransactionsHistory(val transactionsHistoryScreenArgs: TransactionsHistoryScreenArgs) : ZonesAction
    data class ShowRateMyJourneyPrompt(val transactionsHistoryScreenArgs: TransactionsHistoryScreenArgs) : ZonesAction
    data class CenterToCoordinate(val coordinate: Coordinate) : ZonesAction
    /** The selected transit stop's departures are wanted. */
    data class GetDepartures(val transit: MeepResource.Item.Single.Transit) : ZonesAction
}
