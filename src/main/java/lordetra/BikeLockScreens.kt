/*
 * Three bottom-sheet screens make up the bike lock flow, and each wraps its content in
 * menuSheetContent, whose first action navigates up. LockScreen picks a message from the reserve
 * action and labels its button with the lock code. ParkBikeScreen offers parking in a station or
 * elsewhere. StationListScreen filters the stations by the typed text and passes the chosen one
 * back. LockScreen remembers its ReserveActionClick keyed on its three inputs, so a new instance
 * is made only when one of them changes. StationListScreen keeps the query, the selection and the
 * last scroll position in state, and DelayedSelectionReset uses them when the keyboard's
 * visibility changes.
 */
package lordetra

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.dialog4.AlertContent
import app.dialog4.menuSheetContent
import app.meep.R
import app.meep.domain.models.MeepResource.Item.Single.VehicleSharing.BicycleSharing
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import app.theme.AppTheme

// region LOCK

@Composable
fun LockScreen(
    lockCode: String,
    reserveAction: CompanyZoneLegReserveAction?,
    enabled: Boolean,
    navigateUp: () -> Unit,
    onContinueClick: (CompanyZoneLegReserveAction) -> Unit
) = menuSheetContent(
    title = stringResource(R.string.bike_sharing_sheet_primary_header),
    onFirstAction = navigateUp,
) { innerPadding ->
    AlertContent(
        modifier = Modifier.fillMaxWidth(),
        illustration = AppTheme.LocalIllustrations.current.illustration8,
        title = stringResource(
            when (reserveAction) {
                // StartTrip and PauseTrip each get their own title. Any other action, including a
                // null reserveAction, falls through to the end-trip message.
                CompanyZoneLegReserveAction.StartTrip -> R.string.lock_plain_message_ready
                CompanyZoneLegReserveAction.PauseTrip -> R.string.lock_plain_message_pause
                else -> R.string.lock_plain_message_end_trip
            }
        ),
        summary = stringResource(R.string.lock_plain_message_no_lock),
        primaryButtonText = lockCode,
        primaryButtonEnabled = enabled,
        onPrimaryButtonClick = remember(
            key1 = reserveAction,
            key2 = onContinueClick,
            key3 = navigateUp
        ) { ReserveActionClick(reserveAction, navigateUp, onContinueClick) }
    )
}

// endregion

// region VEHICLE PARKING

@Composable
fun ParkBikeScreen(
    lockCode: String,
    enabled: Boolean,
    showMenu: Boolean,
    navigateUp: () -> Unit,
    onParkBikeInStationClick: () -> Unit,
    onParkBikeElsewhereClick: () -> Unit
) {
    // The context is captured here because MinutesLabelFormatter resolves its string through
    // context.getString rather than stringResource.
    val context = LocalContext.current
    // primaryTime is 5 when enabled and 0 otherwise, and the formatter turns it into
    // lock_end_title with "5" or "0" as the argument. Both buttons follow showMenu, not enabled.
    menuSheetContent(
        title = stringResource(R.string.bike_sharing_sheet_primary_header),
        onFirstAction = navigateUp,
    ) { innerPadding ->
        AlertContent(
            modifier = Modifier.fillMaxWidth(),
            illustration = AppTheme.LocalIllustrations.current.illustration8,
            title = stringResource(R.string.lock_start_title),
            summary = stringResource(R.string.lock_instruction_message),
            primaryTime = if (enabled) 5L else 0L,
            timeConverter = MinutesLabelFormatter(context),
            primaryButtonText = lockCode,
            primaryButtonEnabled = showMenu,
            onPrimaryButtonClick = onParkBikeInStationClick,
            cancelButtonEnabled = showMenu,
            cancelButtonText = stringResource(R.string.parking_actions_parkElsewhere_title),
            onCancelClick = onParkBikeElsewhereClick
        )
    }
}

// endregion

// region STATIONS

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StationListScreen(
    lockCode: String,
    stations: List<BicycleSharing>,
    navigateUp: () -> Unit,
    onAcceptClick: (BicycleSharing) -> Unit,
    isLoading: Boolean
) {
    // The focus manager is handed to the content so that picking a station can clear focus.
    val focusManager = LocalFocusManager.current
    // Wrapping the value in a State lets DelayedSelectionReset read the visibility through that
    // State instead of a captured Boolean.
    val isImeVisible = rememberUpdatedState(WindowInsets.isImeVisible)
    val scrollState = rememberScrollState()
    // This stays null until the content records a position, and while it is null the scroll reset
    // does nothing.
    val lastTop = remember { mutableStateOf<Int?>(null) }
    // Only the query survives configuration changes through rememberSaveable. The selection and
    // the scroll position start over.
    val stationQuery = rememberSaveable { mutableStateOf("") }
    // The station picked in the list, or null before any pick or after the text is edited.
    val selectedStation = remember { mutableStateOf<BicycleSharing?>(null) }

    // The list is recomputed on every composition. An empty query keeps every station, because
    // contains("") is true. With the query "cen", "Central" is kept unless it is the selected
    // station.
    val filteredStations: List<BicycleSharing> =
        stations
            // Keep the stations whose name contains the typed text
            .filter { it.name.contains(stationQuery.value, ignoreCase = true) }
            // Leave out the currently selected station
            .filterNot { it == selectedStation.value }

    // When the keyboard opens, scroll back to the last remembered position
    LaunchedEffect(isImeVisible.value) {
        // The effect restarts each time the visibility flips. It returns at once when the keyboard
        // closes; when it opens, it scrolls back after the delay.
        DelayedSelectionReset(isImeVisible, lastTop, scrollState)
    }

    // onSelect looks the id up in the full stations list, not the filtered one, so even the
    // selected station, which is filtered out, can be found. An unknown id does nothing.
    menuSheetContent(
        title = stringResource(R.string.parking_checkInStation_title),
        onFirstAction = navigateUp
    ) { paddingValues ->
        BicycleSharingContent(
            scrollState = scrollState,
            bicycles = ArrayList(filteredStations),
            searchText = stationQuery,
            measuredPosition = lastTop,
            selectedBicycle = selectedStation,
            focusManager = focusManager,
            query = lockCode,
            onSelect = { id -> stations.firstOrNull { it.id == id }?.let(onAcceptClick) },
            loading = isLoading
        )
    }
}

// endregion
