/*
 * Builds a parking card for one itinerary leg. WalkingLegParkingCard derives a title, a walking
 * distance-and-duration string, a destination address and an opening-status colour and label from
 * the leg resource and the walking leg, then passes them to ParkingDetails. The address starts
 * empty and is filled later by the travel estimator's callback, which recomposes the card with the
 * new text. ParkingDetails only lays these values out in stacked rows. It also owns a local flag
 * that shows ConfirmDialog when the info row is tapped, and that dialog's button clears the flag
 * again.
 */
package ixteria

import app.location.state.TravelEstimator
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.parking.ItineraryLegResource
import app.util2.formatDistance
import app.util2.formatSeconds
import app.ui.StringText
import app.ui.TitleText
import app.theme.AppTheme
import app.theme.LocalStatusColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import dialog.showDialog

@Composable
fun WalkingLegParkingCard(
    fillMaxWidth: Modifier,
    travelEstimator: TravelEstimator,
    ixteRia: ItineraryLegResource,
    walkLeg: ItineraryLeg.WalkingLeg?,

    ) {
    val label = ixteRia.name
    // When walkLeg is null this is empty, so the walking row shows only its icon; otherwise it
    // reads as the formatted distance followed by the formatted duration in parentheses.
    val distance =
        if (walkLeg != null) "${formatDistance(walkLeg.distance)} (${formatSeconds(walkLeg.durationSecs)})" else ""
    // Remembered with walkLeg as key, so a new leg resets the address to empty rather than showing
    // the previous leg's address until the new estimate reports back.
    var address by remember(walkLeg) { mutableStateOf("") }
    // Keyed on walkLeg, so the estimate reruns whenever the walking leg arrives or changes.
    LaunchedEffect(walkLeg) {
        if (walkLeg != null) {
            travelEstimator.estimateSummary(
                walkLeg.to.coordinate,
                false
            ) {
                // Falls back in order: the estimator's address if it is not blank, then the leg
                // destination's own address, then empty text.
                address = it.address.takeIf(String::isNotBlank) ?: walkLeg.to.address ?: ""
            }
        }
    }
    val parkingService = ixteRia.parkingService
    // Status dot colour and label for the parking's opening state
    val parkingIcon = when {
        // Branch order matters: alwaysOpen is tested before open, so a service flagged always open
        // gets the success colour and this label even when open is false.
        parkingService != null && parkingService.alwaysOpen -> Pair(
            LocalStatusColors.current.success, 2131951774
        )

        parkingService != null && parkingService.open -> Pair(
            LocalStatusColors.current.success, 2131952765
        )

        // For a non-null service this branch and the previous one cover both values of open. The
        // else branch is therefore reached only when parkingService is null, and it reuses the
        // always-open colour and label.
        parkingService != null && !parkingService.open -> Pair(
            LocalStatusColors.current.error, 2131951964
        )

        else -> Pair(
            LocalStatusColors.current.success, 2131951774
        )
    }
    // The caller's modifier goes to the outer Column, which adds its own fillMaxWidth and surface
    // background on top.
    ParkingDetails(
        modifier = fillMaxWidth,
        parkingAddress = label,
        description = address,
        distance = distance,
        availability = parkingIcon
    )
}

@Composable
fun ParkingDetails(
    modifier: Modifier,
    parkingAddress: String,
    description: String,
    distance: String,
    availability: Pair<Color, Int>
) {
    // Plain remembered flag with no key, so it survives recomposition but goes back to false when
    // the card leaves composition.
    var showDialog by remember { mutableStateOf(false) }
    Column(

        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.scheme.surface,
            ),
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painterResource(2131231512),
                null,
                modifier = Modifier.padding(end = AppTheme.spacing.medium)
            )

            TitleText(
                parkingAddress,
                color = AppTheme.colors.scheme.onSurface
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {

                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(availability.first)
                )

                // availability.second is read as a string resource id; stringResource fails at
                // composition if the id does not name a string.
                StringText(
                    stringResource(availability.second),
                    modifier = Modifier.padding(start = AppTheme.spacing.medium),
                    color = AppTheme.colors.scheme.onSurface,
                )
            }
            // The whole row, icon and label together, is the tap target that opens the dialog.
            Row(
                modifier = Modifier.clickable { showDialog = true },
                verticalAlignment = Alignment.CenterVertically
            ) {

                Icon(
                    AppTheme.icons.info.painter(),
                    null,
                    modifier = Modifier.padding(end = AppTheme.spacing.medium),
                    tint = AppTheme.colors.scheme.primary
                )

                StringText(stringResource(2131952385), color = AppTheme.colors.scheme.onSurface)
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                AppTheme.icons.location.painter(),
                null,
                modifier = Modifier
                    .size(16.dp),
                tint = AppTheme.colors.scheme.onBackground
            )

            // Limited to one line so long addresses do not grow the card; while the estimate is
            // pending the text is empty and only the pin icon shows.
            StringText(
                description,
                modifier = Modifier.padding(start = AppTheme.spacing.medium),
                maxLines = 1
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                AppTheme.icons.walk.painter(),
                null,
                tint = AppTheme.colors.scheme.onBackground
            )

            StringText(distance, modifier = Modifier.padding(start = AppTheme.spacing.medium))
        }
    }
    // The dialog is composed only while the flag is true; its confirm callback sets the flag to
    // false, so the next recomposition removes it.
    if (showDialog) {
        ConfirmDialog {
            showDialog = false
        }
    }
}

@Composable
fun ConfirmDialog(onConfirm: () -> Unit){
    showDialog(
        title = stringResource(2131952392),
        message = stringResource(2131952391),
        buttonText = stringResource(2131952390),
        onButtonClick = onConfirm,
        onDismiss = {  }
    )
}
