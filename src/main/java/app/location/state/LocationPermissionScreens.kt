/*
 * Builds the location-distance block for a resource and runs the permission flow behind it.
 * showLocationPermission keeps two pieces of state: the loaded LocationState and the dialog state.
 * It passes the permission result to the action classes, which update that state and record
 * tracking events. showPermissionStatus only renders a LocationState and reports taps on its
 * button back through a callback, so decisions about location services, permissions and dialogs
 * all stay in showLocationPermission. showLocationPermissionWithText places an explanatory caption
 * above that component.
 */
package app.location.state

import android.Manifest
import android.location.LocationManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lifecycle.ConfigurationListenerEffect
import app.location.permission.LocationPermissionDialogHost
import app.location.permission.LocationPermissionDialogState
import app.location.permission.rememberLocationPermissionChecker
import app.meep.R
import app.meep.domain.models.coordinate.Coordinate
import app.permissions.dispatchPermissionResult
import app.theme.AppTheme
import app.tracking.events.ActivateLocation
import app.tracking.events.LocationPermissionDeniedCancel
import app.tracking.events.LocationPermissionDeniedSettings
import app.tracking.events.LocationPermissionDisableCancel
import app.tracking.events.LocationPermissionDisableSettings
import app.meep.format.rememberTracker
import app.ui.CaptionText
import texts.IconLabel
import app.ui.buttons.button
import app.placeholder.placeholder
import org.koin.compose.koinInject

/**
 * Location permission component with tracking and dialog handling.
 *
 * Handles:
 * - Location distance display
 * - Permission request flow
 * - Dialogs for disabled location and denied permission
 */
@Composable
fun showLocationPermission(
    modifier: Modifier = Modifier,
    resourcePosition: Coordinate
) {
    // Skip in preview/inspection mode
    if (LocalInspectionMode.current) return

    val tracker = rememberTracker()
    // Produces LocationState values for a position; estimateSummary delivers them through a
    // StateUpdater callback into locationState.
    val actionState = koinInject<TravelEstimator>()
    val locationManager = koinInject<LocationManager>()
    
    // Keyed on resourcePosition, so a new position starts from a default LocationState instead of
    // keeping the previous resource's distance. updateLocationState uses the same key, so it
    // always writes into the current state object.
    val locationState = remember(resourcePosition) {
        mutableStateOf(LocationState())
    }

    // Loads the location state for the resource into locationState
    val updateLocationState: () -> Unit = remember(resourcePosition) {
        { actionState.estimateSummary(resourcePosition, false, StateUpdater(locationState)) }
    }

    // Permission state management
    val permissionState = remember {
        // Not keyed, so the dialog state survives position changes. Idle means no dialog, and
        // every dialog callback below sets it back to Idle.
        mutableStateOf<LocationPermissionDialogState>(LocationPermissionDialogState.Idle)
    }

    // Location permission checker
    val locationPermissions = rememberLocationPermissionChecker(
        permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        onPermissionsResult = { results ->
            dispatchPermissionResult(
                results,
                onGranted = GrantedAction(updateLocationState, tracker),
                onRationale = SettingsAction(tracker),
                onDenied = DeniedAction(tracker, permissionState)
            )
        }
    )

    // Loads the location state if permission is granted and nothing is loaded or loading yet
    val loadLocationIfPermitted: () -> Unit = remember(locationPermissions, locationState, updateLocationState) {
        {
            // Permission is checked when the lambda runs rather than once at composition, so a
            // permission granted outside this flow is seen on the next configuration change.
            if (locationPermissions.check()) {
                // Skips a second load while one is pending or once a distance is shown. For
                // example, isLoading=false with isLocationAvailable=false starts a load, and
                // isLoading=true does nothing.
                if (!locationState.value.isLoading && !locationState.value.isLocationAvailable) {
                    updateLocationState()
                }
            }
        }
    }

    // Retries loading on each configuration change. The guards in loadLocationIfPermitted skip the
    // reload when a load is pending or a distance is already available.
    ConfigurationListenerEffect(onChange = { loadLocationIfPermitted() })

    // Load the location state whenever the resource position changes
    LaunchedEffect(resourcePosition) {
        // Runs on first composition and again for each new resourcePosition, without checking
        // permission first.
        updateLocationState()
    }

    // The content lambda runs only when the user taps the activate-location button, and that
    // button is shown only while no distance is available.
    showPermissionStatus(
        modifier = modifier,
        status = locationState.value,
        content = {
            tracker.trackEvent(ActivateLocation)

            // Check if location service is enabled
            if (!locationManager.isLocationEnabled()) {
                // Location services are checked before permission, so when both are missing the
                // user sees the disabled dialog and no permission prompt.
                permissionState.value = LocationPermissionDialogState.ShowLocationDisabledDialog
            } else {
                // Request permission
                if (locationPermissions.check()) {
                    updateLocationState()
                } else {
                    // Set before request() so that a denial handled by DeniedAction finds
                    // PermissionLaunchedByUser and switches to the denied dialog. Denials reached
                    // without a tap leave the dialog state untouched.
                    permissionState.value = LocationPermissionDialogState.PermissionLaunchedByUser
                    locationPermissions.request()
                }
            }
        }
    )

    // Show dialogs based on permission state
    if (!locationState.value.isLoading) {
        // Dialogs are held back while loading, but permissionState keeps its value, so a pending
        // dialog appears once loading ends. The cancel and settings callbacks also record which
        // choice the user made.
        LocationPermissionDialogHost.show(
            locationPermissionDialogState = permissionState.value,
            onDismissPermissionDeniedDialog = { permissionState.value = LocationPermissionDialogState.Idle },
            onPermissionDeniedContent = {
                permissionState.value = LocationPermissionDialogState.Idle
                tracker.trackEvent(LocationPermissionDeniedCancel)
            },
            onOpenAppSettings = {
                permissionState.value = LocationPermissionDialogState.Idle
                tracker.trackEvent(LocationPermissionDeniedSettings.instance)
            },
            onDismissLocationDisabledDialog = { permissionState.value = LocationPermissionDialogState.Idle },
            onLocationDisabledContent = {
                permissionState.value = LocationPermissionDialogState.Idle
                tracker.trackEvent(LocationPermissionDisableCancel.instance)
            },
            onOpenLocationSettings = {
                permissionState.value = LocationPermissionDialogState.Idle
                tracker.trackEvent(LocationPermissionDisableSettings.instance)
            }
        )
    }
}

/**
 * Shows the resource address and either the distance to it or a button
 * to activate location when no distance is available.
 */
@Composable
fun showPermissionStatus(
    modifier: Modifier,
    status: LocationState,
    content: () -> Unit
) {
    // Taken here because getString is called inside a remember block, where the composable
    // stringResource can't be used.
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth().placeholder(status.isLoading),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
    ) {
        val address = remember(status) { status.address }
        // Recomputed only when status changes. For example, a time of "5 min" and a distance of
        // "400 m" produce "5 min (400 m)"; without a location, the distance-not-available text is
        // used.
        val dimension = remember(status) {
            when {
                status.isLocationAvailable -> "${status.distanceTimeFromUserOrCenterToResource} (${status.distanceFromUserOrCenterToResource})"
                else -> context.getString(R.string.distance_not_available)
            }
        }
        IconLabel(
            text = address,
            icon = AppTheme.icons.location
        )
        // With no distance, the text becomes a button wired to content, so tapping it starts the
        // services and permission checks. With a distance, it is a plain label.
        if (!status.isLocationAvailable) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = AppTheme.icons.distance.painter(),
                    contentDescription = dimension,
                    modifier = Modifier.size(24.dp),
                    tint = AppTheme.colors.primary
                )
                button(
                    text = dimension,
                    onClick = content
                )
            }
        } else {
            IconLabel(
                text = dimension,
                icon = AppTheme.icons.distance
            )
        }
    }
}

/**
 * Shows an explanatory text above the location permission UI.
 */
@Composable
fun showLocationPermissionWithText(
    modifier: Modifier = Modifier,
    resourcePosition: Coordinate
) {
    // Returns before the caption as well, so nothing from this block is drawn in previews.
    if (LocalInspectionMode.current) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
    ) {
        // Permission description text
        CaptionText(
            text = stringResource(R.string.location_permission_text),
            color = AppTheme.colors.textSecondary
        )

        // Location permission component
        showLocationPermission(resourcePosition = resourcePosition)
    }
}
