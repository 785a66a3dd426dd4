/*
 * Models the steps of a route search as a sealed hierarchy. Every step carries an origin and a
 * destination along with its own data. hasSelection reports whether the current step has what it
 * needs to advance.
 */
package app.booking.ui

import app.meep.domain.models.Place
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.LegFare
import java.time.OffsetDateTime

sealed class SearchRoute(open val origin: Place?, open val destination: Place?) {

    /**
     * Only Init allows missing places. Its departure time defaults to the moment the instance is
     * created.
     */
    data class Init(
        override val origin: Place? = null,
        override val destination: Place? = null,
        val departureDateTime: OffsetDateTime = OffsetDateTime.now(),
    ) : SearchRoute(origin, destination)

    data class Searching(
        override val origin: Place,
        override val destination: Place,
    ) : SearchRoute(origin, destination)

    data class SelectVehicle(
        override val origin: Place,
        override val destination: Place,
        val operator: Itinerary,
        val selectedVehicle: LegFare?,
        val isLoadingBooking: Boolean,
    ) : SearchRoute(origin, destination)

    data class SelectOperator(
        override val origin: Place,
        override val destination: Place,
        val operators: List<Itinerary>,
        val selectedOperator: Itinerary?,
    ) : SearchRoute(origin, destination)

    // True once the current step has everything it needs to move on.
    val hasSelection: Boolean
        get() {
            // Searching never counts as a selection. For example, Init with both places set gives
            // true, and SelectVehicle with a null vehicle gives false.
            return when (this) {
                is Init -> origin != null && destination != null
                is SelectOperator -> selectedOperator != null
                is SelectVehicle -> selectedVehicle != null
                is app.booking.ui.SearchRoute.Searching -> false
            }
        }
}
