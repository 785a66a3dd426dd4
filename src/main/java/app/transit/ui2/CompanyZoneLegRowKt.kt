/*
 * Renders one company-zone itinerary leg as a leg row. A line style built from the leg's colour
 * tints the icon and is passed as the secondary line style. The content shows an address looked up
 * from the leg's start coordinate, and the trailing column lists the zone icon, name and duration,
 * any promotion discount, and the fare. The address starts empty and is filled in later by the
 * TravelEstimator callback, so the row first composes without it and recomposes once that callback
 * writes the state.
 */
package app.transit.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.PaddingValues as ComposeModifierHolder
import app.button.InformativeTag
import app.button.Tag
import app.image.RemoteImage
import app.location.state.TravelEstimator
import app.meep.common.models.toHuman
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.icons.zoneIcon
import app.theme.LocalAppColors
import app.theme.LocalAppIconography
import app.theme.LocalAppSpacing
import app.ui.StringText
import app.ui.TertiaryText
import app.util2.toColor
import app.util2.formatSeconds

@Composable
public fun renderCompanyZoneLeg(modifier: Modifier, holder: ComposeModifierHolder, icon: LegDetailsState, estimator: TravelEstimator, itineraryLeg: ItineraryLeg.CompanyZoneLeg, selected: Boolean) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // Keyed on itineraryLeg, so a different leg starts from a fresh empty address rather than
    // showing the previous leg's one.
    val address = remember(itineraryLeg) { mutableStateOf("") }
    // Remembered per leg so the colour conversion and style object are not rebuilt on every
    // recomposition.
    val style = remember(itineraryLeg) { TripItemLineStyle(itineraryLeg.color.toColor(), LineStyle.SOLID) }
    // Restarts whenever itineraryLeg changes, cancelling the coroutine launched for the previous
    // leg.
    androidx.compose.runtime.LaunchedEffect(itineraryLeg) {
        estimator.estimateSummary(itineraryLeg.from.coordinate, false) { address.value = it.address }
    }
    LegIcons.drawLegIcon(
        modifier = modifier,
        icon = icon,
        tint = style.color,
        lineStyle = null,
        secondaryLineStyle = style,
        padding = holder,
        content = { CompanyZoneLegContent(itineraryLeg, true, address) },
        trailing = {
            val formattedDuration = formatSeconds(itineraryLeg.durationSecs)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = LocalAppSpacing.current.xs),
                    horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xxs),
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                ) {
                    RemoteImage(url = itineraryLeg.companyZone.zoneIcon().url, contentDescription = null, modifier = androidx.compose.ui.Modifier.size(24.dp))
                    // For a zone named Centre and a formatted duration D, this reads "Centre (D)".
                    StringText(text = "${itineraryLeg.companyZone.name} (${formattedDuration})")
                    // The promotion icon and text appear only when a selected fare exists and
                    // carries a promotion discount.
                    itineraryLeg.selectedLegFare?.fare?.promotionDiscount?.let { promotionDiscount ->
                        Icon(painter = LocalAppIconography.current.promotion.painter(), contentDescription = null, tint = LocalAppColors.current.info)
                        TertiaryText(
                            text = promotionDiscount.toHuman(),
                            color = LocalAppColors.current.info
                        )
                    }
                }
                // Without a selected fare the tag is skipped and the column holds only the zone
                // row.
                itineraryLeg.selectedLegFare?.fare?.let { fare ->
                    InformativeTag(
                        text = fare.toHuman(context),
                        icon = LocalAppIconography.current.fare,
                        tag = Tag.Default
                    )
                }
            }
        }
    )
}
