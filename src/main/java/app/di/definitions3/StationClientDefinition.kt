/*
 * Koin definition that creates ReserveStoreHolder from a single dependency resolved by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import app.reserve.tickets.ReserveStoreHolder

val StationClientDefinition: Definition<ReserveStoreHolder> = {
    ReserveStoreHolder(get())
}
