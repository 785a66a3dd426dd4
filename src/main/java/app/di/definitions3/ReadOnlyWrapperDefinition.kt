/*
 * Koin definition that creates PlaceSourceWrapper from a single dependency resolved by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import place.location.PlaceSourceWrapper

val ReadOnlyWrapperDefinition: Definition<PlaceSourceWrapper> = {
    PlaceSourceWrapper(get())
}
