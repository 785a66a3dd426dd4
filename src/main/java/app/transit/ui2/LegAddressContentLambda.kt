/*
 * Shows a leg's start address in a row, with the leg's formatted start time after it when showTime
 * is set.
 */
package app.transit.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.format.DateFormatter.formatShortDateTime
import app.theme.AppTheme
import app.ui.AutoSizeText
import app.ui.StringText

class LegAddressContentLambda(
    private val leg:          ItineraryLeg,
    private val showTime:     Boolean,
    private val addressState: MutableState<String?>
) {

    @Composable
    operator fun invoke() {
        Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.LocalSpacing.current.itemSpacing)) {
            // The leg's own address with stop number is used first; otherwise the fetched address
            // from the shared state is shown, which is empty until it arrives. The weight gives
            // this text all the width the time text leaves.
            AutoSizeText(
                leg.from.addressWithStopNumber ?: addressState.value.orEmpty(),
                Modifier.weight(1.0f, true),
                style = AppTheme.LocalTypography.current.caption,
                maxLines = 2,
            )
            if (showTime) {
                StringText(leg.startTime.formatShortDateTime())
            }
        }
    }

}
