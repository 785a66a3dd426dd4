/*
 * Shows a tappable card for one stop, with its travel time filled in once the estimate arrives.
 * StopView asks the injected TravelEstimator for a summary to the stop's coordinate and keeps the
 * callback's LocationState in remembered state. StopDetails draws the card from that state, and
 * StopTitle puts the icon bubble, the name and the travel time in one row.
 */
package cards

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.image.Icon
import ui.AppCard
import app.ui.routecard.IconBubble
import app.image.RemoteImage
import app.location.state.LocationState
import app.location.state.TravelEstimator
import org.koin.compose.koinInject
import app.placeholder.placeholderDefault
import app.campaign.viewmodel.GeneralServicesClickAction
import app.ui.layout.FixedSpacer
import app.ui.OverlineText
import app.theme.AppTheme
import app.time.display.TimeCard

@Composable
fun StopView(
    nameStop: String,
    icon: List<Icon>,
    imageUrl: String?,
    resourcePosition: Coordinate,
    clickAction: GeneralServicesClickAction?
) {
    val travelEstimator = koinInject<TravelEstimator>()
    // The state is keyed on resourcePosition, so a new coordinate starts again from a fresh
    // LocationState instead of showing the previous stop's estimate.
    val stopState = remember(resourcePosition) { mutableStateOf(LocationState()) }

    // The effect restarts whenever resourcePosition changes. Each callback writes into stopState,
    // which recomposes StopDetails with the new value.
    LaunchedEffect(resourcePosition) {
        travelEstimator.estimateSummary(resourcePosition, false) { stopState.value = it }
    }

    // Until the estimator calls back, this passes the default LocationState().
    StopDetails(stopState.value, nameStop, icon, imageUrl, clickAction)
}

@Composable
fun StopDetails(
    stop: LocationState,
    name: String,
    icons: List<Icon>,
    imageUrl: String?,
    clickAction: GeneralServicesClickAction?
) {
    AppCard(onClick = clickAction, color = AppTheme.LocalAppColors.current.materialColors.background) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The image is fixed at 120dp high and cropped to fill the width; the null argument is
            // passed straight to RemoteImage.
            RemoteImage(imageUrl, null, modifier = Modifier.fillMaxWidth().height(120.dp), contentScale = ContentScale.Crop)

            FixedSpacer(AppTheme.LocalAppSpacing.current.s)

            // The placeholder modifier covers the whole title row while stop.isLoading is true.
            StopTitle(
                Modifier.padding(AppTheme.LocalAppSpacing.current.s).placeholderDefault(
                    visible = stop.isLoading
                ),
                name,
                icons,
                stop.distanceTimeFromUserOrCenterToResource
            )

            FixedSpacer(AppTheme.LocalAppSpacing.current.s)
        }
    }
}

@Composable
fun StopTitle(
    modifier: Modifier,
    name: String,
    icons: List<Icon>,
    subtitle: String?
) {
    Row(
        modifier = modifier.then(Modifier.fillMaxWidth()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconBubble.Bubble(icons, AppTheme.LocalAppColors.current.materialColors.primary)
        // weight(1f) gives the name all the width the bubble and time card leave, so long names
        // wrap to at most two lines.
        OverlineText(
            name,
            modifier = Modifier.weight(1f).padding(AppTheme.LocalAppSpacing.current.s),
            maxLines = 2
        )
        FixedSpacer(AppTheme.LocalAppSpacing.current.s)
        // The subtitle (the travel time) is the time card's time; a null one shows empty.
        TimeCard.TimeCardWithDefaults(timeText = subtitle.orEmpty())
    }
}
