package app.stops.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.favourites.actions.StopNavigationHandler
import app.favourites.actions.StopOptionsHandler
import app.favourites.model.FavouritableStop
import app.placeholder.placeholder
import app.theme.AppTheme
import app.ui.buttons.button
import app.ui.animation.LoadingList
import app.tabs.showLocalizedAlerts
import favourites.nav.NavigationAction

@Composable
fun FavouriteStopsSection(
    enabled: Boolean,
    userFavouriteStops: List<FavouritableStop>,
    onNavigateToStop: StopNavigationHandler,
    onStopOptions: StopOptionsHandler,
    onClick: NavigationAction
) {

    // Track internally if an alert is being shown
    var alertState by remember { mutableStateOf<FavouriteStopsModalState>(FavouriteStopsModalState.None) }

    Column(modifier = Modifier.fillMaxSize()) {
        // The enabled flag drives the loading placeholders. While it is true, the list shows
        // placeholders in place of the stops.
        LoadingList(
            modifier = Modifier.weight(1f),
            contentModifier = Modifier.padding(AppTheme.spacing.m),
            isLoading = enabled,
            animate = true,
            placeholderCount = 10,
            animationDurationMillis = 150,
            placeholderShape = RoundedCornerShape(16)
        ) {
            // The content reports alert changes upward, so the dialog is owned by this section
            // rather than by each stop row.
            FavouriteStopsSectionContent(
                userFavouriteStops = userFavouriteStops,
                onNavigateToStop = onNavigateToStop,
                onStopOptions = onStopOptions,
                onAlertStateChange = { alertState = it }
            )
        }

        // The button is given the same placeholder treatment as the list, driven by the same flag.
        val buttonModifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.spacing.m)
            .placeholder(enabled)


        button(
            modifier = buttonModifier,
            onClick = {
                if (!enabled) {
                    onClick()
                }
            },
            text = stringResource(2131952156)
        )

        // Show any alerts.
        if (alertState is FavouriteStopsModalState.Alert)
            showLocalizedAlerts(
                (alertState as FavouriteStopsModalState.Alert).localizedAlerts
            ) {
                alertState = FavouriteStopsModalState.None
            }
    }
}
