/*
 * Holds the vehicle-selection route, the dispatch action and the fare callbacks. Invoking the
 * instance in a composition renders PaymentMethodSection with them in the same order, adding no
 * logic of its own.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import app.booking.SheetModifierProvider
import app.meep.domain.models.itinerary.LegFare

internal class FareContentRenderer(
    val sheetModifierProvider: SheetModifierProvider,
    val selectVehicle: app.booking.ui.SearchRoute.SelectVehicle,
    val dispatch: StateDispatchAction,
    val clearSearch: TrackVehiclePaymentEditAction,
    val onFareSelected: OnFareSelectedAction,
    val onSelect: kotlin.jvm.functions.Function1<LegFare, kotlin.Unit>,
) {
    @Composable
    operator fun invoke() {
        PaymentMethodSection(sheetModifierProvider, selectVehicle, dispatch, clearSearch, onFareSelected, onSelect)
    }
}
