package app.itinerary.planning

import app.meep.domain.models.DateOptions
import app.meep.domain.models.Place
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.airport.levelPoi
import app.meep.domain.models.airport.mainInterestCoordinate
import app.meep.domain.models.isCurrentLocation
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.ItineraryRouteTemplate
import app.meep.domain.models.search.SearchResultsData
import app.meep.domain.models.tripplanOptions.toDestination
import place.location.PlaceSourceWrapper
import location2.PlaceResolver
import trip.api.TripPlanRepository

/**
 * Itinerary/trip-planning logic: resolving the origin and destination, resolving a flight
 * destination, calling the trip-plan API and filtering the results.
 */
class ItinerarySearchPlanner(
    private val tripPlanApi: TripPlanRepository,
    private val locationSource: PlaceSourceWrapper,
    private val placeFinder: PlaceResolver,
    private val limits: ItineraryLimits,
) {

    /** Resolves the device's current location into a [Place]. */
    suspend fun resolveCurrentLocation(): Place {
        // There is no fallback place: a missing device location aborts the search with an
        // IllegalStateException.
        val currentLocation = locationSource.placeSource.lastKnownCoordinate()
            ?: error("Current location is null")
        // Resolved with an empty street and fallbackCoordinateName set, so the place can still be
        // named from its coordinate.
        return placeFinder.resolvePlace(currentLocation, "", true)
    }

    /**
     * Runs the full itinerary search: resolves "current location" markers, resolves airport
     * destinations, calls the trip-plan API and filters the resulting itineraries.
     */
    suspend fun searchItineraries(
        origin: Place,
        destination: Place,
        travelModes: List<String>?,
        departure: DateOptions.Departure,
        flight: Flight?,
        useGreenRoute: Boolean,
    ): SearchResultsData {
        // Either end may be a "current location" marker; each is resolved separately, so both
        // being markers asks for the location twice.
        val finalTripOrigin = if (origin.isCurrentLocation()) resolveCurrentLocation() else origin

        val resolvedDestination =
            if (destination.isCurrentLocation()) resolveCurrentLocation() else destination

        // A flight's main interest coordinate overrides the chosen destination; without a flight
        // or that coordinate the resolved destination is used.
        val airportDestination = flight?.mainInterestCoordinate
            ?.let { coordinate ->
                placeFinder.resolvePlace(
                    location = coordinate,
                    fallback = "",
                    detailed = true,
                )
            } ?: resolvedDestination

        // Flight id and level POI are attached here and are null when no flight is given.
        val finalTripDestination = airportDestination
            .toDestination(flight?.id, flight?.levelPoi)

        // Null rather than an empty list leaves route templates unset in the request when green
        // routes are off.
        val itineraryRoutes = if (useGreenRoute) {
            listOf(ItineraryRouteTemplate.GreenRoute)
        } else {
            null
        }

        val tripPlanOptions = TripPlanOptions(
            date = departure,
            from = finalTripOrigin,
            to = finalTripDestination,
            transportModes = travelModes,
            companyZoneIds = null,
            itinerarySearchTemplates = itineraryRoutes,
        )

        // Filters run in order: empty-leg itineraries go first, so the single-walking-leg check
        // never sees an empty list. Durations are compared strictly, so one equal to a limit is
        // kept.
        val tripPlanFeature = tripPlanApi.planTrip(tripPlanOptions)
        // filter out results that are too long or incorrect
        return tripPlanFeature.copy(itineraries = tripPlanFeature.itineraries
            .filter { itinerary ->
                itinerary.legs.isNotEmpty()
            }
            .filter { itinerary ->
                // remove itineraries with a single valued leg that is a walking leg if
                // longer than the configured max duration
                !(itinerary.legs.size == 1 &&
                        itinerary.legs.first() is ItineraryLeg.WalkingLeg &&
                        itinerary.duration > limits.walkingLegMaxDuration)
            }
            .filter { itinerary ->
                // remove itineraries with a car leg that last longer than the configured max
                // duration
                !(itinerary.legs
                    .filterIsInstance<ItineraryLeg.CarLeg>()
                    .isNotEmpty() &&
                        itinerary.duration > limits.carLegMaxDuration)
            })
    }
}
