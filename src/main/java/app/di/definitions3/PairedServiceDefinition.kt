/*
 * Koin definition that creates StopListUseCase from two dependencies resolved by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import itinerary.StopListUseCase

val PairedServiceDefinition: Definition<StopListUseCase> = {
    StopListUseCase(get(), get())
}
