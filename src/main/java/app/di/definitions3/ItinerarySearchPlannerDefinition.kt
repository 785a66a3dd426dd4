/*
 * Builds an ItinerarySearchPlanner from four scope lookups; the parameters holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import trip.api.TripPlanRepository
import place.location.PlaceSourceWrapper
import location2.PlaceResolver
import app.itinerary.planning.ItineraryLimits
import app.itinerary.planning.ItinerarySearchPlanner

internal object ItinerarySearchPlannerDefinition : Function2<Scope, ParametersHolder, ItinerarySearchPlanner> {
    /**
     * Arguments resolve left to right (trip plans, place source, place resolver, then limits), and
     * a missing binding makes that scope.get throw before any later lookup runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ItinerarySearchPlanner = ItinerarySearchPlanner(scope.get<TripPlanRepository>(), scope.get<PlaceSourceWrapper>(), scope.get<PlaceResolver>(), scope.get<ItineraryLimits>())
}
