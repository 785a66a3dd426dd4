/*
 * Picks which location alert to show from a LocationPermissionDialogState and adds system
 * navigation to each confirm action. On confirm, the caller's callback runs first, then the
 * matching settings screen is started from the composition's context. Idle and
 * PermissionLaunchedByUser show nothing.
 */
package app.location.permission

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import settings.appSettingsIntent

object LocationPermissionDialogHost {

    @Composable
    fun show(
        locationPermissionDialogState: LocationPermissionDialogState,
        onDismissPermissionDeniedDialog: () -> Unit,
        onPermissionDeniedContent: () -> Unit,
        onOpenAppSettings: () -> Unit,
        onDismissLocationDisabledDialog: () -> Unit,
        onLocationDisabledContent: () -> Unit,
        onOpenLocationSettings: () -> Unit,
    ) {
        // Read during composition because the click lambdas are not composable and cannot read
        // composition locals when they run.
        val context = LocalContext.current
        // Nothing is remembered here, so a dialog stays only while the caller keeps passing its
        // state.
        when (locationPermissionDialogState) {
            is LocationPermissionDialogState.ShowLocationPermissionDeniedDialog -> {
                PermissionDeniedDialog.show(
                    onCloseClick = onDismissPermissionDeniedDialog,
                    onOpenSettingsClick = {
                        onOpenAppSettings()
                        context.startActivity(context.appSettingsIntent(), null)
                    },
                    onContent = onPermissionDeniedContent
                )
            }

            is LocationPermissionDialogState.ShowLocationDisabledDialog -> {
                LocationDisabledDialog.show(
                    onCloseClick = onDismissLocationDisabledDialog,
                    onOpenSettingsClick = {
                        onOpenLocationSettings()
                        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), null)
                    },
                    onContent = onLocationDisabledContent
                )
            }

            else -> Unit
        }
    }
}
