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
import utils.ErrorMessageMapper
import utils.UrlOpener

class ReserveEffectHandler(
    private val onTokenReserved: (ReserveToken) -> Unit,
    private val onCompanyZoneReserved: (CompanyZoneLegReserveToken) -> Unit,
    private val onCompanyZoneCancelled: (CompanyZoneLegReserveToken) -> Unit,
    private val onCompanyZoneEdited: (CompanyZoneLegReserveToken) -> Unit,
    private val onTicketReady: (TicketUI) -> Unit,
    private val onTripDetail: (TripDetailUI) -> Unit,
    private val snackbar: SnackbarsHostState,
    private val context: Context
) : SuspendBlock<ReserveNavEvent?> {

    /**
     * Each destination is mapped to exactly one callback, snackbar or URL open; a null effect does
     * nothing.
     */
    override suspend fun invoke(effect: ReserveNavEvent?) {
        when (effect) {
            is ReserveNavEvent.NavigateTo -> when (val destination = effect.reserveDestination) {
                is TripDetailState.Token -> onTokenReserved(ReserveToken(destination.reserveToken))
                is TripDetailState.ZoneLegReserved -> onCompanyZoneReserved(CompanyZoneLegReserveToken(destination.companyZoneLegReserveToken))
                is TripDetailState.ZoneLegCancelled -> onCompanyZoneCancelled(CompanyZoneLegReserveToken(destination.companyZoneLegReserveToken))
                is TripDetailState.ZoneLegEdited -> onCompanyZoneEdited(CompanyZoneLegReserveToken(destination.companyZoneLegReserveToken))
                is TripDetailState.Ticket -> onTicketReady(destination.travelTicket.toTicketUI())
                is TripDetailState.Reserve -> {
                    // The first reserve leg that has a zone data URL wins; if no leg has one,
                    // nothing is opened.
                    val url = destination.reserve.reserveLegs.firstOrNull {
                        it.companyZoneLegReserve?.companyZoneReserveDataMap?.url != null
                    }?.companyZoneLegReserve?.companyZoneReserveDataMap?.url
                    url?.let { UrlOpener.openUrl(context, Uri.parse(url)) }
                }
                is TripDetailState.Details -> onTripDetail(destination.reserve.toTripDetailUI())
                is TripDetailState.LegReserve -> onTripDetail(destination.reserveLeg.toTripDetailUI(destination.passengers))
                is TripDetailState.Failure -> {
                    // Failures show a generic message to the user and log the cause.
                    snackbar.showError(context.getString(R.string.message_unexpected_error))
                    AppLogger.logThrowable(destination.cause)
                }
            }
            is ReserveNavEvent.ShowError -> {
                // An API exception with an error response shows a mapped message; one without a
                // response, and any other exception, falls back to the generic message.
                when (effect.exception) {
                    is MeepApiException -> (effect.exception).meepApiErrorResponse?.let {
                        val reason = ErrorMessageMapper.map(it, context)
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
