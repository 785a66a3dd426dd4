/*
 * Turns each LegFareEffect into one side effect: moving the map, updating the reservation UI
 * state, calling the reserve callback or showing a snackbar. Map effects read mapState.value when
 * the effect is handled, so the latest controller is used. Because invoke is a suspend function,
 * it must be called from a coroutine.
 */
package app.booking.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.common.ErrorMessageMapper
import app.common.dpToPx
import app.meep.R
import app.meep.domain.models.exception.old.MeepApiException
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.search.flow.CompanyZoneLegMapAction
import app.snackbar.SnackbarsHostState
import app.map.MapController

class UiEffectHandler(
    private val reserveCallback: CompanyZoneLegMapAction,
    private val stringTranslator: SnackbarsHostState,
    private val context: Context,
    private val mapState: MutableState<MapController>,
    private val reservationState: MutableState<ReservationUiState>
) {
    suspend operator fun invoke(effect: LegFareEffect) {
        // Single points are centered at zoom 16. An origin and destination pair is fitted
        // together, with 96 dp of padding converted to pixels.
        when (effect) {
            is LegFareEffect.ShowCoordinate -> mapState.value.centerOn(effect.coordinate, 16f)
            is LegFareEffect.ShowDestination -> mapState.value.centerOn(effect.coordinate, 16f)
            is LegFareEffect.CoordinateCommand -> mapState.value.fitBounds(listOf(effect.origin, effect.destination), dpToPx(96))
            is LegFareEffect.ShowFare -> reservationState.value = ReservationUiState.ReservationLoaded(effect.fare)
            is LegFareEffect.ReserveRequested -> reserveCallback(CompanyZoneLegReserveToken(effect.token))
            is LegFareEffect.ReservationDone -> reservationState.value = ReservationUiState.ReservationIdle
            is LegFareEffect.ShowFallbackError -> {
                // This error only shows a snackbar and leaves reservationState unchanged, unlike
                // the other error effects.
                SnackbarsHostState.showError(context.getString(R.string.station_fare_error), stringTranslator)
            }
            is LegFareEffect.ShowApiError -> {
                // Only a MeepApiException yields an error response. For any other exception, or
                // when mapping returns null, the generic station reservation message is used.
                val resId = effect.exception.let { if (it is MeepApiException) it.getMeepApiErrorResponse() else null }
                val message = resId?.let { ErrorMessageMapper.getMessage(it, context) } ?: context.getString(R.string.station_reservation_error)
                reservationState.value = ReservationUiState.ReservationError(message)
            }
            is LegFareEffect.ShowGenericError -> {
                reservationState.value = ReservationUiState.ReservationError(context.getString(R.string.error_unknown))
            }
            is LegFareEffect.ShowOptionalError -> {
                // A null error still sets ReservationError, with a null message.
                reservationState.value = ReservationUiState.ReservationError(
                    effect.error?.let { ErrorMessageMapper.getMessage(it, context) }
                )
            }
            is LegFareEffect.ShowError -> {
                reservationState.value = ReservationUiState.ReservationError(
                    effect.error?.let { ErrorMessageMapper.getMessage(it, context) }
                )
            }
        }
    }
}
