/*
 * Koin definition that creates ZoneCenterResolver from four sources resolved by type, with its
 * fallback center taken from the DefaultCenterCoordinate qualified binding.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import org.koin.core.qualifier.qualifier
import place.location.ZoneCenterResolver

val CoordinateRouteDefinition: Definition<ZoneCenterResolver> = {
    ZoneCenterResolver(
        placeSource = get(),
        locationSource = get(),
        routerSource = get(),
        settingsSource = get(),
        fallbackCenter = get(qualifier("DefaultCenterCoordinate")),
    )
}
