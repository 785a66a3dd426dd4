/*
 * Draws a walking segment as a centered column, with an icon above a label that shows the duration
 * in minutes. The icon depends on whether the walk is a transfer. WalkingLeg only unpacks an
 * ItineraryLegUI.Walking into WalkingLegSummary, which does the layout.
 */
package app.itinerary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.R
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.theme.AppTheme
import app.ui.LabelText
import androidx.compose.ui.res.stringResource
import app.ui.layout2.Dimens

@Composable
fun WalkingLegSummary(
    durationMins: Int,
    isTransfer: Boolean = false,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.xxxs)
    ) {
        Icon(
            painter = (if (isTransfer) AppTheme.LocalAppIcons.current.transfer else AppTheme.LocalAppIcons.current.walk).painter(),
            contentDescription = (durationMins.takeIf { it != 0 }
                ?.let { "${durationMins} ${stringResource(R.string.minutes)} "}
                ?: "") + stringResource(R.string.walking),
            modifier = Modifier.size(Dimens.spacingLarge),
            tint = AppTheme.LocalAppColors.current.info
        )

        // Unlike the description, the label always shows the formatted duration, even for zero
        // minutes.
        LabelText(text = stringResource(R.string.minutes_format, durationMins))
    }
}

@Composable
fun WalkingLeg(
    walkingLeg: ItineraryLegUI.Walking,
) {
    WalkingLegSummary(walkingLeg.durationMins, walkingLeg.isTransfer)
}
