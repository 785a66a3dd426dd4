/*
 * A no-argument callback that routes its stored argument by kind. Kind 0 passes the argument as a
 * LegFare to the target function. Any other kind pops the target passenger-selection view model's
 * state.
 */
package app.booking.ui

import app.meep.domain.models.itinerary.LegFare
import app.search.flow.UpNavigationReference
import app.shuttle.form.PassengerSelectionViewModel
import java.io.Serializable

public class DispatchAction(
    private val kind: Int,
    private val argument: Serializable,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as (LegFare) -> Unit).invoke(argument as LegFare)
            else -> (target as PassengerSelectionViewModel).popState(argument as UpNavigationReference)
        }
    }
}
