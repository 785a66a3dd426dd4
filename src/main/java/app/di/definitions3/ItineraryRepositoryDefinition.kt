/*
 * Koin definition that creates LegReserveContext from two dependencies resolved by type.
 */
package app.di.definitions3

import app.meep.reserve2.LegReserveContext
import org.koin.core.definition.Definition

val ItineraryRepositoryDefinition: Definition<LegReserveContext> = {
    LegReserveContext(get(), get())
}
