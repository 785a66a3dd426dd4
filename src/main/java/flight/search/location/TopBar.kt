/*
 * Provides two location-permission prompts, each shown inside a menu sheet whose first action
 * navigates up. Both draw the same full-size alert with one illustration. They differ only in
 * their strings and in where the primary button leads: TopBar opens location settings, while
 * TopBarWithHelp opens the app's own settings. In both, the primary button runs navigateUp right
 * after it asks for the settings screen.
 */
package flight.search.location

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.dialog4.AlertContent
import app.dialog4.menuSheetContent
import app.meep.R
import app.theme.AppTheme

@Composable
public fun TopBar(navigateUp: () -> Unit) {
    // The context is read here because it can only be read during composition, and the action
    // objects need it later, when the button is clicked.
    val ctx = LocalContext.current
    menuSheetContent(
        title = stringResource(R.string.shared_trip_select_companies),
        onFirstAction = navigateUp,
    ) { _ ->
        AlertContent(
            modifier = Modifier.fillMaxSize(),
            illustration = AppTheme.LocalIllustrations.current.illustration7,
            title = stringResource(R.string.shared_trip_no_permission_location_title),
            summary = stringResource(R.string.shared_trip_give_location_permissions),
            primaryButtonText = stringResource(R.string.shared_trip_location_permission_success),
            onPrimaryButtonClick = OpenLocationSettingsAction(ctx, navigateUp),
        )
    }
}

@Composable
public fun TopBarWithHelp(navigateUp: () -> Unit) {
    val ctx = LocalContext.current
    menuSheetContent(
        title = stringResource(R.string.shared_trip_select_companies),
        onFirstAction = navigateUp,
    ) { _ ->
        AlertContent(
            modifier = Modifier.fillMaxSize(),
            illustration = AppTheme.LocalIllustrations.current.illustration7,
            title = stringResource(R.string.shared_trip_no_permission_location_title_help),
            summary = stringResource(R.string.shared_trip_give_location_permissions_help),
            primaryButtonText = stringResource(R.string.shared_trip_location_permission_success_help),
            onPrimaryButtonClick = OpenAppSettingsAction(ctx, navigateUp),
        )
    }
}
