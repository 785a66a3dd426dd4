/*
 * Renders an itinerary as a vertical column of leg widgets, sending each leg by its subtype to a
 * matching renderer and drawing a TopBar between neighbouring entries. ItineraryLegs walks the
 * list and calls ItineraryLeg for each leg. When that list is empty, it draws the elvaNix company
 * zones through CompanyZoneLeg instead. Walking legs are split by whether their duration is zero,
 * and company-zone legs by transit, airport hub or other.
 */
package app.itinerary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.meep.common.models.transport.stringResId
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.meep.icons.zoneIcon
import app.ui.layout2.TopBar
import androidx.compose.ui.res.stringResource

@Composable
fun CompanyZoneLeg(
    companyZone: CompanyZone,
) {
    val icon = companyZone.zoneIcon()

    // The icon URL, the localized name of the zone's transport type and a false flag are handed to
    // the shared renderer.
    renderOtherLegContent(icon.url, stringResource(companyZone.transportType.stringResId), false)
}

@Composable
fun ItineraryLeg(itineraryLeg: ItineraryLegUI) {
    // Leg types other than Walking, Car and CompanyZoneLegUI reach the empty else branch and draw
    // nothing. An unmatched CompanyZoneLegUI subtype throws instead.
    when (itineraryLeg) {
        is ItineraryLegUI.Walking -> itineraryLeg.let {
            // A zero-minute walk goes to renderWalkingLeg, while any other duration goes to
            // WalkingLeg.
            if (it.durationMins == 0) {
                renderWalkingLeg(it)
            } else {
                WalkingLeg(it)
            }
        }
        is ItineraryLegUI.Car -> itineraryLeg.let {
            renderCarLeg(it)
        }
        is ItineraryLegUI.CompanyZoneLegUI -> {
            when (itineraryLeg) {
                is ItineraryLegUI.CompanyZoneLegUI.Transit -> {
                    itineraryLeg.let {
                        renderTransitLeg(
                            it,
                            true
                        )
                    }
                }
                is ItineraryLegUI.CompanyZoneLegUI.TransitHubAirport -> {
                    itineraryLeg.let {
                        renderTransitHubAirportLeg(it)
                    }
                }
                is ItineraryLegUI.CompanyZoneLegUI.Other -> itineraryLeg.let {
                    renderCompanyZoneOtherLeg(it)
                }
                else -> {
                    // Reaching this branch means a CompanyZoneLegUI subtype that is neither
                    // Transit, TransitHubAirport nor Other, which stops composition with an
                    // exception.
                    throw IllegalStateException("Invalid ItineraryLeg")
                }
            }
        }
        else -> {}
    }
}

@Composable
fun ItineraryLegs(modifier: Modifier, itineraryLegs: List<ItineraryLegUI>, elvaNix: List<CompanyZone>) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.xxs)
    ) {
        itineraryLegs.forEachIndexed { index, leg ->
            ItineraryLeg(leg)

            // A separator follows every leg except the last. With three legs, lastIndex is 2, so
            // TopBar is drawn after indices 0 and 1 only.
            if (index < itineraryLegs.lastIndex) {
                TopBar()
            }
        }

        // Without itinerary legs, the company zones are listed instead
        if (itineraryLegs.isEmpty()) {
            elvaNix.forEachIndexed { index, leg ->
                CompanyZoneLeg(leg)
                // This uses the same rule as the legs: separators go between zones, never after
                // the last one.
                if (index < elvaNix.lastIndex) {
                    TopBar()
                }
            }
        }

    }
}
