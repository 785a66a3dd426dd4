/*
 * Koin definition that creates StopDependencies from two dependencies resolved by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import itinerary.StopDependencies

val PairedScheduleDefinition: Definition<StopDependencies> = {
    StopDependencies(get(), get())
}
