/*
 * Shows the user's favourite stops in a scrollable list with a button below it, and opens the
 * alerts dialog when a stop's alert tag is tapped. The enabled flag acts as the loading switch:
 * when true it shows list placeholders, masks the button with a placeholder and suppresses the
 * button's click. Stop taps and long taps go straight to the caller's callbacks. The dialog state
 * is held locally and is not saved across configuration changes.
 */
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
import app.favourites.model.FavouritableStopUI
import app.placeholder.placeholder
import app.theme.AppTheme
import app.ui.buttons.button
import app.ui.animation.LoadingList
import dialog.showLocalizedAlerts

@Composable
fun FavouriteStopsSection(
    enabled: Boolean,
    userFavouriteStops: List<FavouritableStopUI>,
    onNavigateToStop: (FavouritableStopUI) -> Unit,
    onStopOptions: (FavouritableStopUI) -> Unit,
    onClick: () -> Unit
) {

    // Track internally if an alert is being shown
    var alertState by remember { mutableStateOf<FavouriteStopsAlertState>(FavouriteStopsAlertState.None) }

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) lets the list take all the height the button leaves free.
        LoadingList(
            modifier = Modifier.weight(1f),
            contentModifier = Modifier.padding(AppTheme.spacing.m),
            isLoading = enabled,
            scrollable = true,
            placeholderCount = 10,
            animationDurationMillis = 150,
            placeholderShape = RoundedCornerShape(16)
        ) {
            StopList(
                modifier = Modifier,
                favouritableStops = userFavouriteStops,
                onStopClick = onNavigateToStop,
                onStopLongClick = onStopOptions,
                onStopAlertTagClick = { alertState = FavouriteStopsAlertState.Alert(it) }
            )
        }

        val buttonModifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.spacing.m)
            .placeholder(enabled)


        button(
            modifier = buttonModifier,
            onClick = {
                if (!enabled) {
                    // onClick runs only when enabled is false, that is, while the list is not in
                    // its loading state.
                    onClick()
                }
            },
            text = stringResource(2131952156)
        )

        // Show any alerts.
        if (alertState is FavouriteStopsAlertState.Alert)
            // An explicit cast is needed because a delegated var cannot be smart-cast. Dismissing
            // the dialog resets the state to None, which removes the dialog.
            showLocalizedAlerts(
                (alertState as FavouriteStopsAlertState.Alert).localizedAlerts
            ) {
                alertState = FavouriteStopsAlertState.None
            }
    }
}
