/*
 * Draws an airport transit-hub leg as one row: the zone icon when a URL exists, a walking summary
 * with the leg's duration, and a tinted flight icon when the leg has a flight. A TopBar sits
 * between each optional item and the walking summary, after the zone icon and before the flight
 * icon.
 */
package app.itinerary.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.image.RemoteImage
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.meep.icons.zoneIcon
import app.theme.LocalAppColors
import app.theme.LocalAppIconography
import app.theme.LocalAppSpacing
import app.ui.layout2.TopBar
import app.ui.layout2.Dimens

@Composable
fun renderTransitHubAirportLeg(airportLeg: ItineraryLegUI.CompanyZoneLegUI.TransitHubAirport) =
    renderAirportContent(
        airportLeg.companyZone.zoneIcon().url,
        durationMins = airportLeg.durationMins,
        airportLeg.hasFlight
    )

@Composable
internal fun renderAirportContent(
    companyZoneIconUrl: String?,
    durationMins: Int,
    hasFlight: Boolean
) {
    // Items are spaced by the theme's xxs spacing and centred vertically.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xxs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null URL both the icon and its TopBar are skipped, so the row starts with the
        // walking summary.
        companyZoneIconUrl?.let {
            Box {
                RemoteImage(
                    modifier = Modifier.size(Dimens.spacingLarge),
                    url = it,
                    contentDescription = null
                )
            }
            TopBar()
        }
        WalkingLegSummary(durationMins = durationMins)
        if (hasFlight) {
            TopBar()
            // The tint uses the theme's contentBase colour, so the icon follows the current theme.
            Image(
                painter = LocalAppIconography.current.flight.painter(),
                contentDescription = null,
                modifier = Modifier.size(Dimens.spacingLarge),
                colorFilter = ColorFilter.tint(LocalAppColors.current.contentBase)
            )
        }
    }
}
