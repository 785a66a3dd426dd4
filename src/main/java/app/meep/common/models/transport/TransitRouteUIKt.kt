/*
 * Builds a TransitRouteUI from a transit itinerary leg, taking the mode from its company zone and
 * the type and name from its route.
 */
package app.meep.common.models.transport

import app.meep.domain.models.itinerary.ItineraryLeg
import icon.LogoResolver
import util.DpConverter

/**
 * The icon URL comes from the given LogoResolver for the leg's company zone, and the route color
 * passes through DpConverter.toDisplayColor.
 */
fun ItineraryLeg.TransitLeg.toTransitRouteUI(companyZoneIconProvider: LogoResolver) = TransitRouteUI(
    transportMode = companyZone.transportMode,
    routeType = route.type,
    iconUrl = companyZoneIconProvider.iconFor(companyZone).url,
    line = route.name,
    color = DpConverter.toDisplayColor(route.color)
)
