/*
 * A no-argument callable that hands onSelect a copy of the stored selection with its journey leg
 * set to RETURN.
 */
package app.shuttle.form

import app.booking.JourneyLegType
import app.meep.shuttle.model.ShuttleFormDataSelected

internal class ReturnActionLambda(
    private val onSelect: (ShuttleFormDataSelected) -> Unit,
    private val selectedData: ShuttleFormDataSelected
) : () -> Unit {
    override fun invoke() {
        onSelect(selectedData.copy(journeyLegType = JourneyLegType.RETURN))
    }
}
