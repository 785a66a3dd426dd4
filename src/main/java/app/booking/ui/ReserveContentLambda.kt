/*
 * Wraps a call to BookingStateContent so it can be invoked again later with the same captured
 * sheet modifier, search state, zone and action objects.
 */
package app.booking.ui

import app.meep.domain.models.companyZone.CompanyZone
import app.booking.ui.ItinerarySearchState
import app.booking.ui.BackToDisclaimerAction
import app.booking.ui.EmitEventAction
import app.booking.ui.EmitSearchEvent
import app.booking.ui.ReserveOnDemandAction
import app.booking.ui.OnDemandReserveClick
import app.booking.ui.BookingStateContent
import app.booking.SheetModifierProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Lambda that runs the booking state content again with its captured arguments.
 */
internal class ReserveContentLambda(
    private val sheetModifier: SheetModifierProvider,
    private val state: ItinerarySearchState,
    private val zone: CompanyZone?,
    private val resetSearch: BackToDisclaimerAction,
    private val emitEvent: EmitEventAction,
    private val emitSearch: EmitSearchEvent,
    private val reserveOnDemand: ReserveOnDemandAction,
    private val reserveClick: OnDemandReserveClick,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changedFlags argument passed in is ignored. The flags come from the captured changed
     * value instead.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The lowest bit of changed is set before updateChangedFlags, which the Compose runtime
        // reads as a forced recomposition of this content.
        BookingStateContent(
            sheetModifier,
            state,
            zone,
            resetSearch,
            emitEvent,
            emitSearch,
            reserveOnDemand,
            reserveClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
