/*
 * Maps a tapped reserve action button to its effect: a cancel-booking state, a navigation
 * callback, opening an app plus tracking, or zone authorization for a scooter QR scan. Tracking
 * values come from shared refs read at tap time. Coroutines run on viewModelScope, so they end
 * with the view model.
 */
package app.meep.map

import app.meep.actions.AppAction
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.ReserveLegWithActions
import app.meep.domain.models.reserve.ReserveWithActions
import events.OpenApp
import app.tracking.events.Tracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import navgraph.CurrentLegReserveNavigation
import navgraph.NavigateToHomeAction
import navgraph.NavigateToTicketsAction
import androidx.compose.runtime.MutableState

internal class ReserveActionHandler(
    private val onReserveLegClick: CurrentLegReserveNavigation,
    private val viewModel: RealtimeScreenViewModel,
    private val eventSink: Tracker,
    private val legIndex: Ref.IntRef,
    private val companyZoneId: Ref.ObjectRef<CompanyZoneId>,
    private val transportMode: Ref.ObjectRef<TransportMode>,
    private val onCancelClick: NavigateToHomeAction,
    private val onDetailsClick: NavigateToTicketsAction,
    private val stateHolder: MutableState<TripCancellationState>,
) : (ReserveWithActions, ReserveLegWithActions, AppAction) -> Unit {
    override fun invoke(
        reserve: ReserveWithActions,
        leg: ReserveLegWithActions,
        button: AppAction,
    ) {
        // Any AppAction without a branch reaches else and is ignored; CancelBooking only stores
        // its leg token in the shared state and sends no request here.
        when (button) {
            is AppAction.CancelBooking ->
                stateHolder.value =
                    TripCancellationState.CancelBookingState(button.legReserveToken)

            is AppAction.ManageBooking ->
                CompanyZoneLegReserveToken(button.legReserveToken).let(onReserveLegClick)

            is AppAction.OpenApp -> {
                // The coroutine and the OpenApp tracking call run independently; tracking does not
                // wait for the launch to finish.
                viewModel.viewModelScope.launch { OpenAppCommandEmitter(viewModel, leg, reserve) }
                OpenApp(
                    legIndex.element,
                    companyZoneId.element.value,
                    transportMode.element
                ).let(eventSink::trackEvent)
            }

            is AppAction.OpenRenriNexStatus -> onCancelClick.invoke()

            AppAction.OpenTapAndRide -> onDetailsClick.invoke()

            is AppAction.ScooterScanQr -> when {
                // A blank token emits SomethingWentWrongEffect and skips the zone lookup.
                button.legReserveToken.isBlank() -> viewModel.emitCommand(SomethingWentWrongEffect)
                else -> {
                    // Uses the first elvaNix entry with a sharing mode; if any link is null or
                    // none matches, AuthorizeZoneSuspend is still launched with a null zone.
                    viewModel.currentState
                        .reserveWithActions
                        ?.reserve
                        ?.elvaNix
                        ?.firstOrNull { it.transportMode.isSharing() }
                        .also { zone -> viewModel.viewModelScope.launch { AuthorizeZoneSuspend(viewModel, button, zone) } }
                }
            }
            else -> Unit
        }
    }
}
