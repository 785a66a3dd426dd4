/*
 * Routes each ActionType case to one of six injected handlers, passing on only the data that case
 * carries. Field names differ from the cases they serve. onClearAction handles SignIn,
 * onResetAction handles Shuttle, and onCompanyZoneAction handles DoorToGate. The two
 * search-information handlers split TjOnDemand and Vtc.
 */
package app.search.ui

import app.search.flow.AirportSearchResultHandler
import app.search.flow.ItineraryOriginHandler
import app.search.flow.NavigateToRoutesAction
import app.search.flow.NavigateToShuttleAction
import app.search.flow.SearchInformationSubmitHandler
import app.search.flow.SearchInformationVtcHandler
import kotlinx.coroutines.CoroutineScope

class SearchActionDispatcher(
    private val onCompanyZoneAction: AirportSearchResultHandler,
    private val onItineraryAction: ItineraryOriginHandler,
    private val onResetAction: NavigateToShuttleAction,
    private val onClearAction: NavigateToRoutesAction,
    private val onSearchInfoAction: SearchInformationSubmitHandler,
    private val onSearchInfoUpdateAction: SearchInformationVtcHandler
) : suspend (CoroutineScope, ActionType) -> Unit {
    /**
     * The scope is not passed to any handler. At most one handler runs per action, chosen by the
     * first matching type check.
     */
    override suspend operator fun invoke(scope: CoroutineScope, action: ActionType) {
        when (action) {
            is ActionType.ShowItinerary -> onItineraryAction.invoke(
                action.itineraryId,
                action.originCoordinate
            )

            is ActionType.SignIn -> onClearAction.invoke()
            is ActionType.DoorToGate ->
                onCompanyZoneAction.invoke(
                    action.airportCompanyZoneId,
                    action.originCoordinate,
                    action.destinationCoordinate
                )
            is ActionType.Shuttle -> onResetAction.invoke()
            is ActionType.TjOnDemand -> onSearchInfoAction.invoke(
                action.searchInformation
            )
            is ActionType.Vtc -> onSearchInfoUpdateAction.invoke(
                action.searchInformation
            )
        }
    }
}
