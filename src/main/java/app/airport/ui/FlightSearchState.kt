/*
 * Three screen steps share isLoading: choosing a destination, listing flights, and a failure that
 * records which step failed so the title can match that step.
 */
package app.airport.ui

import app.meep.domain.models.airport.Airport
import app.meep.domain.models.airport.AirportId
import app.meep.domain.models.airport.Flight

sealed class FlightSearchState {
    abstract val isLoading: Boolean

    data class SearchDestination(
        override val isLoading: Boolean = true,
        val destinations: List<Airport> = emptyList(),
        val selectedDestination: Airport? = null
    ) : FlightSearchState()

    data class SearchFlights(
        override val isLoading: Boolean,
        val confirmLoading: Boolean,
        val destinationAirportId: AirportId?,
        val flights: Map<Flight, List<Flight>>,
        val selectedFlights: List<Flight>
    ) : FlightSearchState()

    data class Error(
        override val isLoading: Boolean = false,
        val error: app.meep.domain.common.state.Error,
        val isSearchDestination: Boolean
    ) : FlightSearchState()
}
