/*
 * Draws a transit leg as a RouteBadge built from its route, using the transport mode's icon, the
 * route name, the company zone name and the route colour converted with toColor.
 */
package app.itinerary.ui

import androidx.compose.runtime.Composable
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.meep.domain.models.itinerary.TransitRoute
import app.meep.icons.iconForMode
import app.ui.routecard.RouteBadge
import app.util2.toColor

@Composable
fun renderTransitLeg(
    transitLeg: ItineraryLegUI.CompanyZoneLegUI.Transit,
    isSelected: Boolean = false,
) = renderTransitRoute(
    transitLeg.transitRoute,
    isSelected = isSelected,
)

@Composable
private fun renderTransitRoute(
    route: TransitRoute,
    isSelected: Boolean,

    ) {
    RouteBadge(
        icon = route.transportMode.iconForMode(),
        name = route.name,
        companyZoneName = route.companyZoneName,
        color = route.color.toColor(),
    )
}
