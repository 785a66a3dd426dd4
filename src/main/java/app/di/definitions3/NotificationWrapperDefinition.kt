/*
 * Koin definition that creates TripPlanTracker, resolving its service argument by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import app.meep.itinerary.TripPlanTracker

val NotificationWrapperDefinition: Definition<TripPlanTracker> = {
    TripPlanTracker(
        service = get(),
    )
}
