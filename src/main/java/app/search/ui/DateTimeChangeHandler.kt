/*
 * Handles acceptance of a departure date-time. It applies SetDateLambda with the new value to the
 * view model's state. It then tracks a picker event carrying the current origin and destination
 * addresses.
 */
package app.search.ui

import app.tracking.events.DepartureDateTimePickerAccept
import app.tracking.events.Tracker
import androidx.compose.runtime.State
import java.time.OffsetDateTime

class DateTimeChangeHandler(
    private val viewModel: RouteSearchViewModel,
    private val tracker: Tracker,
    private val placesState: State<HomeSearchState>
) : (OffsetDateTime) -> Unit {
    override fun invoke(dateTime: OffsetDateTime) {
        viewModel.updateState(SetDateLambda(dateTime))
        val origin = placesState.value.origin?.fullAddress
        val destination = placesState.value.destination?.fullAddress
        // Either address is null when that place is unset. The time is sent as its toString form.
        tracker.trackEvent(DepartureDateTimePickerAccept(origin, destination, dateTime.toString()))
    }
}
