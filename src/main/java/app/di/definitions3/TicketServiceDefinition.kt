/*
 * Koin definition that creates TripDependencies, resolving tripRouteSource and tripIdRepository by
 * type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import itinerary.TripDependencies

val TicketServiceDefinition: Definition<TripDependencies> = {
    TripDependencies(
        tripRouteSource = get(),
        tripIdRepository = get(),
    )
}
