/*
 * Stores the new passenger options in the booking state and reruns the trip search when the
 * state's search flag is on.
 */
package app.ferry.tickets

import androidx.compose.runtime.MutableState
import app.meep.domain.models.Passenger
import app.meep.domain.models.PassengerOptions
import app.ui.bookinfo.BookInfoState

// Passengers changed handler
internal class PassengersChangedHandler(
    private val viewModel: TripSearchViewModel,
    private val stateHolder: MutableState<BookInfoState>
) : (List<PassengerOptions>) -> Unit {
    override fun invoke(data: List<PassengerOptions>) {
        // An equal list, compared with List equality element by element, returns early.
        // Re-emitting the same selection therefore causes neither a state write nor a search.
        if (data != stateHolder.value.passengers) {
            stateHolder.value = stateHolder.value.copy(passengers = data)
            if (stateHolder.value.isSearchEnabled.value) {
                viewModel.searchTrips(stateHolder.value)
            }
        }
    }
}
