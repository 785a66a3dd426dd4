package app.transit.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.domain.models.itinerary.ItineraryLeg
import app.ui.StringText
import app.ui.TertiaryText
import app.theme.AppTheme
import app.meep.format.DateFormatter.formatShortDateTime

/**
 * Renders the `from` stop of a transit leg, with the leg's start time if `showTime` is set.
 * Falls back to `addressState` when the stop has no address with stop number.
 */
class TransitLegFromContent(
    private val leg: ItineraryLeg.TransitLeg,
    private val showTime: Boolean,
    private val addressState: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.s),
        ) {
            // Weight 1 lets the text take the remaining width so the time stays visible; long
            // addresses wrap to at most two lines. Until the reverse-geocoded address arrives,
            // addressState may still hold its old or empty value.
            TertiaryText(
                text = leg.from.addressWithStopNumber ?: addressState.value,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textProminent,
                maxLines = 2,
            )
            if (showTime) {
                // Formatted for the current locale, so the same start time can read differently on
                // different devices.
                StringText(leg.startTime.formatShortDateTime())
            }
        }
    }
}
