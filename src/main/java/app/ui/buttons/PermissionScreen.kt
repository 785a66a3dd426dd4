/*
 * Renders a location icon button that drives the location permission flow and reports whether
 * location is usable. On first composition it requests fine and coarse location, and
 * dispatchPermissionResult routes the result to the grant, rationale and denial actions. A
 * separate effect combines the all-granted state with the enabled flow of one place source and
 * pushes each result to the notifications repository and the caller. A single mutable dialog
 * state, shared with RetryPermissionAction, decides which dialog LocationPermissionDialogHost
 * gets, and all six dialog callbacks reset it to Idle.
 */
package app.ui.buttons

import app.meep.format.rememberTracker
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import app.permissions.dispatchPermissionResult
import place.location.PlaceSourceWrapperB
import place.location.PlaceSourceWrapperC
import notifications.NotificationsHolder
import app.theme.LocalAppIconography
import app.R
import app.location.permission.LocationPermissionDialogHost
import app.location.permission.LocationPermissionDialogState
import app.tracking.events.LocationPermissionDeniedCancel
import app.tracking.events.LocationPermissionDeniedSettings
import app.tracking.events.LocationPermissionDisableCancel
import app.tracking.events.LocationPermissionDisableSettings
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import org.koin.compose.koinInject
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun Content(
    modifier: Modifier = Modifier,
    onGranted: () -> Unit,
    onAlreadyGranted: () -> Unit,
    allPermissionsGranted: (Boolean) -> Unit,
    onContinue: () -> Unit = EmptyCallback,
) {
    val analytics = rememberTracker()
    val placeSourceViewModelB = koinInject<PlaceSourceWrapperB>()
    val placeSourceViewModelC = koinInject<PlaceSourceWrapperC>()

    val notificationsRepositoryViewModel = koinInject<NotificationsHolder>()
    // Our flag to show correct dialog
    val state = remember {
        // Starts Idle; only the click handler and RetryPermissionAction move it to a state that
        // asks for a dialog.
        mutableStateOf<LocationPermissionDialogState>(LocationPermissionDialogState.Idle)
    }
    val locationPermissionCheck = rememberMultiplePermissionsState(
        listOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
        )
    ) { permissions ->
        dispatchPermissionResult(
            permissions,
            onGranted = OnGrantAction(analytics, onGranted),
            onRationale = NavigateAction(analytics),
            onDenied = RetryPermissionAction(analytics, onGranted, state),
        )
    }
    // Reports whether location is both permitted and enabled
    LaunchedEffect(locationPermissionCheck, placeSourceViewModelB) {
        // snapshotFlow turns the Compose state into a flow that emits whenever
        // allPermissionsGranted changes.
        val grantedFlow = snapshotFlow { locationPermissionCheck.allPermissionsGranted }
        val enabledFlow = placeSourceViewModelB.placeSource.enabledFlow()
        // combine emits only once both flows have produced a value; for example, granted true with
        // enabled false yields false.
        val combinedFlow = grantedFlow.combine(enabledFlow, BothGrantedCollector())
        // collectLatest cancels an unfinished collector call when a newer value arrives.
        combinedFlow.collectLatest(
            GrantedStateCollector(notificationsRepositoryViewModel, allPermissionsGranted)
        )
    }
    // Keyed on Unit, so the request is launched once when Content enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        locationPermissionCheck.launchMultiplePermissionRequest()
    }
    // Each dialog callback below first returns the state to Idle, so the state no longer asks the
    // host for a dialog.
    val onProceedCallback = {
        state.value = LocationPermissionDialogState.Idle
        onGranted()
    }
    val onDisableCancel = {
        state.value = LocationPermissionDialogState.Idle
        analytics.trackEvent(LocationPermissionDisableCancel.instance)
    }
    val onDisableSettings = {
        state.value = LocationPermissionDialogState.Idle
        analytics.trackEvent(LocationPermissionDisableSettings.instance)
    }
    // Unlike the settings callbacks, this one continues through onGranted before recording the
    // cancel event.
    val onDeniedProceed = {
        state.value = LocationPermissionDialogState.Idle
        onGranted()
        analytics.trackEvent(LocationPermissionDeniedCancel)
    }
    val onDeniedSettings = {
        state.value = LocationPermissionDialogState.Idle
        analytics.trackEvent(LocationPermissionDeniedSettings.instance)
    }
    val onCancelCallback = {
        state.value = LocationPermissionDialogState.Idle
    }
    // Reads state.value on each recomposition, so changes made by the click handler, the denial
    // action or these callbacks select what the host shows.
    LocationPermissionDialogHost.show(
        locationPermissionDialogState = state.value,
        onDismissPermissionDeniedDialog = onProceedCallback,
        onPermissionDeniedContent = onDeniedProceed,
        onOpenAppSettings = onDeniedSettings,
        onDismissLocationDisabledDialog = onCancelCallback,
        onLocationDisabledContent = onDisableCancel,
        onOpenLocationSettings = onDisableSettings
    )
    val cd = stringResource(R.string.location_permission_denied_content_description)
    IconButton(
        modifier = modifier,
        onClick = {
            if (!placeSourceViewModelC.placeSource.isLocationEnabled()) {
                state.value = LocationPermissionDialogState.ShowLocationDisabledDialog
            } else if (locationPermissionCheck.allPermissionsGranted) {
                onAlreadyGranted()
            } else {
                // Set before launching, so a denial that reaches RetryPermissionAction shows the
                // denied dialog instead of calling onGranted.
                state.value = LocationPermissionDialogState.PermissionLaunchedByUser
                locationPermissionCheck.launchMultiplePermissionRequest()
            }
            onContinue()
        },
        icon = LocalAppIconography.current.location,
        label = cd
    )
}
