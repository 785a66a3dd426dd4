/*
 * Fills the lazy column with the flights keyed in the search state. Flights whose key repeats are
 * dropped and logged. Each remaining flight becomes one item, and the key, content type and row
 * content helpers all index into the same filtered list.
 */
package app.airport.ui

import app.airport.ui.FlightSearchState.SearchFlights
import androidx.compose.foundation.lazy.LazyListScope
import app.logging.AppLogger
import app.meep.domain.models.airport.Flight

class FlightListContent(
    private val state: SearchFlights,
    private val onClick: (List<Flight>) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val flights = state.flights.keys.toList()

        // Keep only the first flight for each key and log the dropped duplicates
        val seen = mutableSetOf<Any?>()
        // Set.add returns false for a key already seen, so of two flights with the same pair only
        // the first stays; lazy lists reject duplicate keys.
        val filtered = flights.filter { flight -> seen.add(FlightKeyMapper.invoke(flight)) }

        if (filtered.size != flights.size) {
            // Map keys are already distinct, so this difference holds exactly the dropped flights.
            AppLogger.instance.info("Repeated items in LazyList: ${flights - filtered.toSet()}")
        }

        lazyListScope.items(
            count = filtered.size,
            key = FlightItemKeyLookup(FlightKeyMapper, filtered),
            contentType = FlightItemTypeLookup(NullFlightKeyMapper, filtered),
            itemContent = FlightItemContent(filtered, state, onClick)
        )
    }
}
