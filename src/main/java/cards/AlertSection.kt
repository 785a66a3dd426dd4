/*
 * Shows a tappable alert card for a location. AlertSection fetches a travel summary for the
 * coordinate through the injected estimator. It passes that summary, with the card's texts, icons,
 * tags and alerts, to AlertBanner. AlertBanner wraps AlertBannerContent in an AppCard and keeps
 * the alerts dialog state there.
 */
package cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.hasTotalAlert
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.image.Icon
import ui.AppCard
import org.koin.compose.koinInject
import app.button.InformativeTagModel
import app.theme.AppTheme
import app.location.state.LocationState
import app.location.state.TravelEstimator

@Composable
fun AlertSection(
    location: Coordinate,
    title: String,
    travelEstimator: TravelEstimator = koinInject(),
    subtitle: String? = null,
    icons: List<Icon>? = null,
    tags: List<InformativeTagModel> = emptyList(),
    alerts: List<LocalizedAlert> = emptyList(),
    onClick: () -> Unit,
) {
    // Keyed on location, so a new coordinate resets this to an empty LocationState until the new
    // estimate arrives.
    var locationState by remember(location) { mutableStateOf(LocationState()) }

    // Restarts whenever location changes; the callback writes each result into locationState,
    // which recomposes the banner with it.
    LaunchedEffect(location) {
        travelEstimator.estimateSummary(location, false, type = {
            locationState = it
        })
    }

    AlertBanner(
        title,
        subtitle,
        icons,
        locationState,
        alerts,
        tags,
        onClick
    )
}

@Composable
private fun AlertBanner(
    title: String,
    subtitle: String?,
    icons: List<Icon>?,
    locationState: LocationState,
    alerts: List<LocalizedAlert>,
    tags: List<InformativeTagModel>,
    onClick: () -> Unit,
) {
    // Starts in None, so the alerts dialog stays closed until its button is tapped; not keyed, so it
    // survives recompositions and changes to alerts.
    val alertState = remember { mutableStateOf<AlertState>(AlertState.None) }
    // Recomputed only when the alerts list changes, so the check does not run on every
    // recomposition.
    val hasTotalAlert = remember(alerts) { alerts.hasTotalAlert() }
    AppCard(
        onClick = onClick,
        color = AppTheme.colors.material.background,
    ) {
        AlertBannerContent(
            locationState = locationState,
            alerts = alerts,
            icons = icons,
            hasTotalAlert = hasTotalAlert,
            tags = tags,
            title = title,
            subtitle = subtitle,
            alertState = alertState,
        )
    }
}
