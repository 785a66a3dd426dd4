/*
 * Turns reserve navigation events into side effects: a callback for each trip-detail destination,
 * opening an external URL, or an error snackbar. A caller hands each ReserveNavEvent to invoke,
 * which is a suspend function and so must run in a coroutine; a null event does nothing. Error
 * text comes from the API error response when there is one, otherwise from a generic string
 * resource.
 */
package app.lantalin

import android.content.Context
import android.net.Uri
import app.logging.AppLogger
import app.meep.R
import app.meep.common.models.trips.TripDetailUI
import app.meep.common.models.trips.toTripDetailUI
import app.meep.domain.models.exception.old.MeepApiException
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.ReserveToken
import app.meep.domain.models.ticket.TicketUI
import app.snackbar.SnackbarsHostState
import tripdetail.TripDetailState
import tickets.toTicketUI
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.util.openUrl

class ReserveEffectHandler(
    private val onTokenReserved: (ReserveToken) -> Unit,
    private val onCompanyZoneReserved: (CompanyZoneLegReserveToken) -> Unit,
    private val onCompanyZoneCancelled: (CompanyZoneLegReserveToken) -> Unit,
    private val onCompanyZoneEdited: (CompanyZoneLegReserveToken) -> Unit,
    private val onTicketReady: (TicketUI) -> Unit,
    private val onTripDetail: (TripDetailUI) -> Unit,
    private val snackbar: SnackbarsHostState,
    private val context: Context
) {

    suspend operator fun invoke(effect: ReserveNavEvent?) {
        when (effect) {
            is ReserveNavEvent.NavigateTo -> when (val destination = effect.reserveDestination) {
                is TripDetailState.Realtime -> onTokenReserved(destination.reserveToken)
                is TripDetailState.ScooterRealtime -> onCompanyZoneReserved(destination.companyZoneLegReserveToken)
                is TripDetailState.TjOnDemandRealtime -> onCompanyZoneCancelled(destination.companyZoneLegReserveToken)
                is TripDetailState.VtcRealtime -> onCompanyZoneEdited(destination.companyZoneLegReserveToken)
                is TripDetailState.ShowTicket -> onTicketReady(destination.travelTicket.toTicketUI())
                is TripDetailState.ExternalUrlTripDetail -> {
                    // Takes the first reserve leg that has a company-zone URL and skips legs
                    // without one; if no leg has a URL, nothing is opened.
                    val url = destination.reserve.reserveLegs.firstOrNull {
                        it.companyZoneLegReserve?.companyZoneReserveDataMap?.url != null
                    }?.companyZoneLegReserve?.companyZoneReserveDataMap?.url
                    url?.let { openUrl(context, it) }
                }
                is TripDetailState.PastTripDetail -> onTripDetail(destination.reserve.toTripDetailUI())
                is TripDetailState.RoundTripDetail -> onTripDetail(destination.reserveLeg.toTripDetailUI(destination.passengers))
                is TripDetailState.Error -> {
                    // The user sees only the generic message, while the cause goes to the logger.
                    snackbar.showError(context.getString(R.string.message_unexpected_error))
                    AppLogger.instance.logThrowable(destination.cause)
                }
            }
            is ReserveNavEvent.ShowError -> {
                when (effect.exception) {
                    is MeepApiException -> (effect.exception).meepApiErrorResponse?.let {
                        val reason = it.getErrorMessage(context)
                        snackbar.showError(reason)
                    } ?: run {
                        val reason = context.getString(R.string.message_unexpected_error)
                        snackbar.showError(reason)
                    }
                    else -> snackbar.showError(context.getString(R.string.message_unexpected_error))
                }
            }
            null -> {}
        }

    }
}
