/*
 * Koin definition that creates ZoneSourceWrapper from a single dependency resolved by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import place.location.ZoneSourceWrapper

val QuoteServiceDefinition: Definition<ZoneSourceWrapper> = {
    ZoneSourceWrapper(get())
}
