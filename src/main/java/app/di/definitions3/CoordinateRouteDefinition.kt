package app.di.definitions3

import org.koin.core.definition.Definition
import place.location.ZoneCenterResolver

/**
 * Five dependencies are passed by name, so reordering these lines does not change which parameter
 * receives each one.
 */
val CoordinateRouteDefinition: Definition<ZoneCenterResolver> = {
    ZoneCenterResolver(
        placeSource = get(),
        getZoneRepository = get(),
        tokenProvider = get(),
        zonesLookup = get(),
        defaultLocationProvider = get(),
    )
}
