package app.search.suggestions

import app.meep.domain.models.Place
import app.meep.domain.models.PlaceId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.searchSuggestions.SearchSuggestion
import app.search3.SearchSuggestionSource
import app.logging.AppLogger
import location.LocationSource
import trip.api.PlaceApi
import app.suggestions.StopSuggestionsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Provides search suggestions for transit stops (bus stops).
 *
 * This provider searches based on location and returns nearby bus stops matching the query.
 * It fetches additional details (like exact coordinates) when a specific suggestion is selected.
 */
class TransitStopSearchSuggestionsProvider(
    private val locationProvider: LocationSource,
    private val placeRepository: PlaceApi,
    private val busStopRepository: StopSuggestionsProvider,
) : SearchSuggestionSource() {

    /**
     * offset and suggestionType are read by SearchSuggestionSource.
     */
    override val offset = 3
    override val suggestionType = SearchSuggestion.Type.TRANSIT_STOP

    /**
     * Resolves a place from a transit stop suggestion.
     *
     * Fetches the bus stop's coordinates and company zone from the repository.
     * Returns an empty place if the suggestion type is wrong, and a place without
     * coordinates if the stop is not found.
     */
    override suspend fun resolvePlace(suggestion: SearchSuggestion): Place {
        // Validate suggestion type
        if (suggestion !is SearchSuggestion.TransitStop) {
            AppLogger.debug("TransitStopsSearchSuggestionsProvider can only process SearchSuggestion.TransitStop")
            // A mismatched suggestion type is logged at debug level and answered with Place.EMPTY
            // instead of throwing.
            return Place.EMPTY
        }

        // Fetch detailed stop information
        val busStopDetails = busStopRepository.fetchStopName(
            suggestion.id.value.takeIf { it.isNotBlank() },
            suggestion.stopNumber
        )

        // Found details give real coordinates and the company zone. A missing stop still returns
        // the id and address so the caller gets a usable Place rather than an error.
        return if (busStopDetails != null) {
            val place = Place(
                id = suggestion.id,
                fullAddress = suggestion.address,
                coordinate = Coordinate(busStopDetails.lat, busStopDetails.lon),
                busStopCompanyZoneId = busStopDetails.companyZoneId
            )
            // The returned place is built only from the stop details, not from the result of this
            // call.
            placeRepository.fetchPlace(place)
            place
        } else {
            AppLogger.debug("busStop not found for suggestion $suggestion")
            // Coordinate.empty marks that the stop has no known position. The id and address still
            // come from the suggestion.
            Place(id = suggestion.id, fullAddress = suggestion.address, coordinate = Coordinate.empty)
        }
    }

    /**
     * Performs the search for transit stops.
     *
     * Searches for bus stops near the user's current location that match the query.
     */
    override fun search(query: String): Flow<List<SearchSuggestion.TransitStop>> = flow {
        // Get user's current location
        val userLocation = locationProvider.fetchCoordinate()

        // Fetch nearby bus stops
        val stops = busStopRepository.findNearbyStops(
            query = query,
            coordinate = userLocation,
            minResults = 3
        )

        // Map at most 3 stops to search suggestions
        val suggestions = stops.take(3).map { stop ->
            val addressElements = listOfNotNull(stop.name, stop.code)

            // Address joins the non-null parts with " - ". Name "Main St" and code "1234" give
            // "Main St - 1234". If only one is present there is no separator, and if both are null
            // the address is empty.
            SearchSuggestion.TransitStop(
                id = PlaceId(stop.id.orEmpty()),
                address = addressElements.joinToString(" - "),
                stopNumber = stop.code
            )
        }

        // The search emits a single list per collection, and it is empty when no stops match.
        emit(suggestions)
    }
}
