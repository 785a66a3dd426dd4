/*
 * Koin definition that creates ItineraryLimits, taking the walking and car leg maximum durations
 * from the two named qualifier bindings.
 */
package app.di.definitions3

import app.itinerary.planning.ItineraryLimits
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val ItineraryDurationFilterDefinition: Definition<ItineraryLimits> = {
    ItineraryLimits(
        walkingLegMaxDuration = get(named("FilterWalkItinerariesDurationSeconds")),
        carLegMaxDuration = get(named("FilterCarItinerariesDurationSeconds")),
    )
}
