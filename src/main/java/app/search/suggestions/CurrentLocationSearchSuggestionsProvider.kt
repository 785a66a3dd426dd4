/*
 * Turns the device's stream of location updates into a single current-location suggestion, and
 * later turns that suggestion back into a Place. search returns a flow of one empty list when
 * permissionChecker reports access disabled. Otherwise it stores each non-null location in
 * lastKnownLocation and resolves it to an address through placesRepository. resolvePlace reads
 * that stored coordinate, so it only yields a real Place after search's flow has been collected
 * and has emitted at least one non-null location.
 */
package app.search.suggestions

import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.currentLocationPlaceId
import app.meep.domain.models.searchSuggestions.SearchSuggestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import location.LocationSource
import location2.PlaceResolver
import app.logging.AppLogger
import permissions.AccessChecker
import app.search3.SearchSuggestionSource

/**
 * The [CurrentLocationSearchSuggestionsProvider] provides a result that uses the address from an external address resolver to display a user's current location.
 */
class CurrentLocationSearchSuggestionsProvider(
    private val placesRepository: PlaceResolver,
    private val locationProvider: LocationSource,
    private val permissionChecker: AccessChecker,
) : SearchSuggestionSource() {

    private val type = SearchSuggestion.Type.CURRENT_LOCATION
    /**
     * Shared by the two methods: search writes it on every non-null update and resolvePlace reads
     * it. Coordinate.empty marks that no location has arrived yet.
     */
    private var lastKnownLocation: Coordinate = Coordinate.empty

    override val limit: Int = 0
    override val suggestionType: SearchSuggestion.Type = type

    override suspend fun resolvePlace(suggestion: SearchSuggestion): Place {
        if (suggestion !is SearchSuggestion.CurrentLocation) {
            AppLogger.info("CurrentLocationSearchSuggestionsProvider can only process SearchSuggestion.CurrentLocation")
            return Place.EMPTY
        }

        // The address comes from the suggestion but the coordinate comes from the latest update.
        // If the device moved after the suggestion was built, the two can describe different
        // spots.
        return lastKnownLocation.takeIf { it != Coordinate.empty }
            ?.let {
                Place(
                    id = currentLocationPlaceId,
                    fullAddress = suggestion.address,
                    coordinate = it,
                )
            }
            ?: run {
                AppLogger.info("getPlaceForSuggestion called before there's a valid lastKnownLocation")
                Place.EMPTY
            }
    }

    override fun search(query: String): Flow<List<SearchSuggestion.CurrentLocation>> {
        // No permission granted, so we do not give a suggestion
        if (!permissionChecker.isEnabled()) return flowOf(emptyList())

        // mapLatest cancels an address lookup that is still running when a newer location arrives,
        // so only the freshest location produces a list. A null update emits an empty list and
        // leaves lastKnownLocation unchanged.
        return locationProvider.locationUpdates()
            .mapLatest { currentLocation ->
                currentLocation?.let {
                    lastKnownLocation = currentLocation
                    with(placesRepository.resolvePlace(currentLocation, "", true)) {
                        listOf(
                            SearchSuggestion.CurrentLocation(
                                id = currentLocationPlaceId,
                                address = fullAddress.orEmpty(),
                                primaryAddress = primaryAddress,
                                secondaryAddress = secondaryAddress,
                                googlePlaceId = null,
                            ),
                        )
                    }
                } ?: emptyList()
            }
    }
}
