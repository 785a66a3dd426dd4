/*
 * Koin definition that creates TripSearchService from a single dependency resolved by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import app.meep.itinerary.TripSearchService

val ScheduleWrapperDefinition: Definition<TripSearchService> = {
    TripSearchService(get())
}
