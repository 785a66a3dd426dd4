/*
 * Wraps the arguments of BookingStateContent in one object, so that calling the instance from a
 * composition draws that content. It passes the stored sheet modifier provider, search state,
 * company zone and callbacks in the same order as the constructor.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import app.booking.SheetModifierProvider
import app.meep.domain.models.companyZone.CompanyZone

internal class ContentRenderer(
    val sheetModifierProvider: SheetModifierProvider,
    val searchState: app.booking.ui.ItinerarySearchState,
    val companyZone: CompanyZone,
    val onSearchReset: BackToDisclaimerAction,
    val onEmit: EmitAction,
    val onSearchEvent: app.booking.ui.EmitSearchEvent,
    val onReserve: ReserveOnDemandAction,
    val onReserveClick: app.booking.ui.OnDemandReserveClick,
) {
    @Composable
    operator fun invoke() {
        BookingStateContent(
            sheetModifierProvider,
            searchState,
            companyZone,
            onSearchReset,
            onEmit,
            onSearchEvent,
            onReserve,
            onReserveClick,
        )
    }
}
