/*
 * Draws the departure line of a company-zone leg. It shows the leg's addressWithStopNumber, or the
 * caller-owned address state when that is null, and next to it the start time when showStopName is
 * true.
 */
package app.transit.ui2

import app.meep.format.DateFormatter.formatShortDateTime
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.meep.domain.models.itinerary.ItineraryLeg
import app.theme.AppTheme
import app.ui.StringText
import app.ui.TertiaryText

@Composable
fun CompanyZoneLegContent(
    leg: ItineraryLeg.CompanyZoneLeg,
    showStopName: Boolean,
    address: MutableState<String>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.s)
    ) {
        TertiaryText(
            text = leg.from.addressWithStopNumber ?: address.value,
            modifier = Modifier.weight(1f),
            color = AppTheme.LocalAppColors.current.textProminent,
            maxLines = 2
        )
        // When false, the address keeps the whole row width.
        if (showStopName) {
            StringText(
                text = leg.startTime.formatShortDateTime()
            )
        }
    }
}
