/*
 * Draws the row for one index of the passenger list. It looks up the passenger, finds the option
 * for its passenger type and hands both to PassengerSelectionRow.
 */
package app.ferry.tickets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.Passenger
import app.meep.domain.models.PassengerOptions

class PassengerRowContent(
    private val passengers: List<Passenger>,
    private val options: List<PassengerOptions>?,
    private val onSelect: List<PassengerOptions>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val passenger = passengers[index]
        // Takes the first option whose typeOfPassenger value equals the passenger's type. It is
        // null when options is null or nothing matches.
        val option = options?.firstOrNull { it.typeOfPassenger.value == passenger.passengerType }
        // A new InternalPassengerSelectionHandler wrapping onSelect is created on each
        // composition.
        PassengerSelectionRow(
            passenger = passenger,
            passengerOption = option,
            onSelect = InternalPassengerSelectionHandler(onSelect),
        )
    }
}
