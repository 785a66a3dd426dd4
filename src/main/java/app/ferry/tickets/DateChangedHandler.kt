/*
 * Stores a newly picked travel date in the booking state and reruns the trip search when the
 * state's search flag allows it.
 */
package app.ferry.tickets

import androidx.compose.runtime.MutableState
import app.ui.bookinfo.BookInfoState
import java.time.LocalDate

// Date changed handler
internal class DateChangedHandler(
    private val viewModel: TripSearchViewModel,
    private val stateHolder: MutableState<BookInfoState>
) : (LocalDate?) -> Unit {
    override fun invoke(data: LocalDate?) {
        // An equal date, including null to null, returns early, so no state write and no search
        // happen.
        if (data != stateHolder.value.date) {
            stateHolder.value = stateHolder.value.copy(date = data)
            if (stateHolder.value.isSearchEnabled.value) {
                // The search gets the whole updated state, not just the date.
                viewModel.searchTrips(stateHolder.value)
            }
        }
    }
}
