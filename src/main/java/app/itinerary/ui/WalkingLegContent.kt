/*
 * Draws a walking leg as a single icon, showing the transfer icon when the leg is flagged as a
 * transfer and the walk icon otherwise.
 */
package app.itinerary.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.theme.LocalAppColors
import app.theme.LocalAppIconography
import app.ui.layout2.Dimens

@Composable
fun renderWalkingLeg(walkingLeg: ItineraryLegUI.Walking) = renderWalkingContent(walkingLeg.isTransfer)

@Composable
private fun renderWalkingContent(
    isTransfer: Boolean
) {
    // Both variants share the walking content description, the large size and the theme's
    // onBackground tint, so only the painter changes.
    Icon(
        painter = if (isTransfer) {
            LocalAppIconography.current.transfer.painter()
        } else {
            LocalAppIconography.current.walk.painter()
        },
        contentDescription = stringResource(R.string.transport_walking),
        modifier = Modifier.size(Dimens.spacingLarge),
        tint = LocalAppColors.current.materialColors.onBackground,
    )
}
