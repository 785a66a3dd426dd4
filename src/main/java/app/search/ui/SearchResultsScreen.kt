/*
 * Builds the search results area of a Compose screen, picking one of four views from the search
 * state: a location-permission prompt, an error alert, a no-routes message, or a loading or filled
 * results list. SearchResultsContent checks these cases in order. It hands the permission case to
 * LocationPermissionGate, which joins the runtime location permission request to a dialog host
 * through one shared state holder and logs each dialog choice with the tracker.
 * SearchResultTypeHeader draws the icons and label that head a group of results of given types.
 */
package app.search.ui

import app.meep.format.rememberTracker
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog4.AlertContent
import app.dialog4.ContentBlock
import app.location.permission.LocationPermissionDialogHost
import app.location.permission.LocationPermissionDialogState
import app.meep.R
import app.meep.domain.models.search.SearchResult
import app.meep.domain.models.search.SearchResultType
import app.tracking.events.LocationPermissionDeniedCancel
import app.tracking.events.LocationPermissionDeniedSettings
import app.tracking.events.LocationPermissionDisableCancel
import app.tracking.events.LocationPermissionDisableSettings
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import app.theme.LocalAppColors
import app.theme.LocalAppIconography
import app.theme.LocalAppIllustrations
import app.theme.LocalAppSpacing
import app.ui.StringText
import app.ui.animation.LoadingList
import icons.Icons

/**
 * Asks for fine and coarse location permission. The primary button either skips ahead, shows the
 * denied dialog, launches the system request, or cancels. The choice depends on canSkip and the
 * current grant state.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LocationPermissionGate(
    modifier: Modifier,
    canSkip: Boolean,
    onSkip: () -> Unit,
    onCancel: () -> Unit
) {
    // In preview or inspection mode nothing is drawn and no permission state or tracker is
    // created, because the early return comes before them.
    if (LocalInspectionMode.current) {
        return
    }

    val tracker = rememberTracker()
    val dialogState = remember {
        mutableStateOf<LocationPermissionDialogState>(LocationPermissionDialogState.Idle)
    }
    // Reads and writes the same MutableState that is passed to PermissionResultCallback, so the
    // dialog host and the callback see one value.
    var permissionDialogState by dialogState

    // Both permissions are requested together. allPermissionsGranted is true only when each of the
    // two is granted.
    val locationPermissions = rememberMultiplePermissionsState(
        listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
        PermissionResultCallback(tracker, onSkip, dialogState)
    )

    // Keyed on Unit, so the check runs once when the gate enters composition. If access is already
    // granted, onSkip fires without any tap.
    LaunchedEffect(Unit) {
        if (locationPermissions.allPermissionsGranted) {
            onSkip()
        }
    }

    val illustration = LocalAppIllustrations.current.illustration7

    AlertContent(
        modifier = modifier,
        illustration = illustration,
        title = stringResource(R.string.plan_trip_no_route_title),
        summary = stringResource(R.string.route_planner_request_location_permission_body),
        primaryButtonText = stringResource(R.string.route_planner_activate_location_button_location),
        onPrimaryButtonClick = {
            if (canSkip) {
                // With canSkip set, the order matters. Full grant skips at once. A pending
                // rationale shows the denied dialog instead of asking again. Only otherwise is the
                // system prompt launched.
                if (locationPermissions.allPermissionsGranted) {
                    onSkip()
                } else if (locationPermissions.shouldShowRationale) {
                    permissionDialogState = LocationPermissionDialogState.ShowLocationPermissionDeniedDialog
                } else {
                    // The state is set to PermissionLaunchedByUser before the request starts, so
                    // it already holds that value when the request returns.
                    permissionDialogState = LocationPermissionDialogState.PermissionLaunchedByUser
                    locationPermissions.launchMultiplePermissionRequest()
                }
            } else {
                // Without canSkip the button never touches permissions. It only calls onCancel,
                // which SearchResultsContent wires to onActivateLocationClick.
                onCancel()
            }
        }
    )

    // Each dismiss or settings handler logs its own tracking event and then resets the state to
    // Idle, which closes the dialog. The two content slots are left empty.
    LocationPermissionDialogHost.show(locationPermissionDialogState = permissionDialogState,
        onDismissPermissionDeniedDialog = {
            tracker.trackEvent(LocationPermissionDeniedCancel)
            permissionDialogState = LocationPermissionDialogState.Idle
        },
        onPermissionDeniedContent = {},
        onOpenAppSettings = {
            tracker.trackEvent(LocationPermissionDeniedSettings.instance)
            permissionDialogState = LocationPermissionDialogState.Idle
        },
        onDismissLocationDisabledDialog = {
            tracker.trackEvent(LocationPermissionDisableCancel.instance)
            permissionDialogState = LocationPermissionDialogState.Idle
        },
        onLocationDisabledContent = {},
        onOpenLocationSettings = {
            tracker.trackEvent(LocationPermissionDisableSettings.instance)
            permissionDialogState = LocationPermissionDialogState.Idle
        }
    )
}

/**
 * The branches are exclusive and checked top-down. A missing location wins over an error, an error
 * wins over an empty result, and every other case, including a null searchResults, falls through
 * to the list.
 */
@Composable
fun SearchResultsContent(
    modifier: Modifier,
    context: Context,
    state: HomeSearchState,
    searchResultState: SearchResultState,
    dynamicLocationSupported: Boolean,
    dynamicLocationActive: Boolean,
    onSearchResultClick: (SearchResult) -> Unit,
    onRetrySearch: () -> Unit,
    onLocationPermissionGranted: () -> Unit,
    onActivateLocationClick: () -> Unit,
    onUserLocationNotAvailable: () -> Unit,
    onEmptySearchResults: () -> Unit,
    onErrorSearchResults: () -> Unit,
    onShownSearchResults: () -> Unit
) {
    // Without origin or destination, location access is requested first.
    val locationMissing =
        !dynamicLocationSupported && (state.origin == null || state.destination == null)
    // locationMissing is true only when dynamic location is unsupported and origin or destination
    // is null. With dynamic location supported, the gate is never shown, even if both are null.
    if (locationMissing) {
        // Runs once each time this branch enters composition. Leaving the branch and returning to
        // it calls onUserLocationNotAvailable again.
        LaunchedEffect(Unit) { onUserLocationNotAvailable() }

        // canSkip follows dynamicLocationActive. When location is active, a granted permission
        // leads to onLocationPermissionGranted. When it is inactive, the button leads to
        // onActivateLocationClick.
        LocationPermissionGate(
            modifier = modifier.fillMaxWidth(),
            canSkip = dynamicLocationActive,
            onSkip = onLocationPermissionGranted,
            onCancel = onActivateLocationClick
        )
    } else if (searchResultState.errorException != null) {
        // Reported once per entry into the error branch. The alert shows the exception message as
        // its summary, and the button reruns the search through onRetrySearch.
        LaunchedEffect(Unit) { onErrorSearchResults() }

        AlertContent(
            illustration = LocalAppIllustrations.current.illustration20,
            title = stringResource(R.string.alert_generic_title_error),
            summary = searchResultState.errorException.message,
            primaryButtonText = stringResource(R.string.map_sheet_try_again),
            onPrimaryButtonClick = onRetrySearch
        )
    } else if (!searchResultState.isLoading && searchResultState.searchResults != null && searchResultState.searchResults.preferredSearch == null && searchResultState.searchResults.suggestedRoutes.isEmpty()) {
        // Empty means loading has finished, searchResults is non-null, there is no
        // preferredSearch, and suggestedRoutes is empty. A null searchResults is not treated as
        // empty.
        LaunchedEffect(Unit) { onEmptySearchResults() }

        ContentBlock(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = LocalAppSpacing.current.s, vertical = LocalAppSpacing.current.m),
            title = stringResource(R.string.alert_generic_title_no_routes),
            message = stringResource(R.string.alert_generic_try_again_later)
        )
    } else {
        // Keyed on isLoading, so it reruns each time loading flips. It reports a shown result when
        // loading ends, and also on first entry if loading is already false.
        LaunchedEffect(searchResultState.isLoading) {
            if (!searchResultState.isLoading) {
                onShownSearchResults()
            }
        }

        // While isLoading is true, five 120-high placeholders stand in for the list. The list
        // content below is passed as the trailing lambda.
        LoadingList(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = LocalAppSpacing.current.s)
                .padding(horizontal = LocalAppSpacing.current.s),
            isLoading = searchResultState.isLoading,
            placeholderCount = 5,
            placeholderHeight = 120f) {
            // The same spacing value serves as the list's outer padding and as the gap between
            // items.
            val edgePadding = LocalAppSpacing.current.s

            // The list items come from SearchResultsListBuilder, built from the result state, the
            // context and the click callback.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(edgePadding),
                verticalArrangement = Arrangement.spacedBy(edgePadding),
                content = SearchResultsListBuilder(searchResultState, context, onSearchResultClick)
            )
        }
    }
}

/**
 * The compact form shows one fixed icon and a fixed label. The full form shows one icon per type
 * and a label taken from the first type. The full form needs a non-empty types list, because
 * first() throws on an empty list.
 */
@Composable
fun SearchResultTypeHeader(modifier: Modifier, context: Context, types: List<SearchResultType>, isCompact: Boolean) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A non-compact header containing the suggested type shows no icons
        if (isCompact || !types.contains(SearchResultType.SUGGESTED)) {
            // Icons sit in their own inner row, so they stay grouped with xs spacing apart from
            // the label.
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Compact mode always shows the greenest icon, whatever types holds.
                if (isCompact) {
                    androidx.compose.material3.Icon(
                        tint = LocalAppColors.current.contentBase,
                        modifier = Modifier.size(16.dp),
                        contentDescription = null,
                        painter = LocalAppIconography.current.iconGreenest.painter()
                    )
                } else {
                    // One 16dp icon per type, in list order. For example, [CHEAPEST, GREENEST]
                    // gives the cheapest icon followed by the greenest icon.
                    types.forEach { type ->
                        androidx.compose.material3.Icon(
                            tint = LocalAppColors.current.contentBase,
                            modifier = Modifier.size(16.dp),
                            contentDescription = null,
                            painter = when (type) {
                                // SUGGESTED never reaches this loop, because the outer check drops
                                // non-compact headers that contain it. The trailing else therefore
                                // covers OTHER here.
                                SearchResultType.FASTEST -> LocalAppIconography.current.iconFastest
                                SearchResultType.CHEAPEST -> LocalAppIconography.current.iconCheapest
                                SearchResultType.WALK_LESS -> LocalAppIconography.current.iconWalkLess
                                SearchResultType.FEWER_TRANSFERS -> LocalAppIconography.current.iconFewerTransfers
                                SearchResultType.GREENEST -> LocalAppIconography.current.iconGreenest
                                // The recommended icon is chosen by the suffix of the app's
                                // package name. The first matching suffix wins, and any other
                                // package gets the default recommended icon.
                                SearchResultType.RECOMMENDED -> when {
                                    context.packageName.endsWith("aena") -> Icons.iconRecommendedAlpha
                                    context.packageName.endsWith("alsa") -> Icons.iconRecommendedBeta
                                    context.packageName.endsWith("jccm") -> Icons.iconRecommendedGamma
                                    context.packageName.endsWith("jcyl") -> Icons.iconRecommendedDelta
                                    context.packageName.endsWith("pame") -> Icons.iconRecommendedZeta
                                    context.packageName.endsWith("zaldevex") -> Icons.iconRecommendedEta
                                    context.packageName.endsWith("xunta") -> Icons.iconRecommendedEpsilon
                                    context.packageName.endsWith("zmov") -> Icons.iconRecommendedTheta
                                    else -> Icons.iconRecommended
                                }

                                else -> LocalAppIconography.current.iconOther
                            }.painter()
                        )
                    }
                }
            }
        }

        // Compact headers use a fixed string. Otherwise only the first type sets the label, so
        // [CHEAPEST, GREENEST] is labelled with the cheapest text alone.
        val stringResource = when {
            isCompact -> R.string.any_trip_first_segment

            else -> when (types.first()) {
                SearchResultType.FASTEST -> R.string.alternative_routes_type_fastest
                SearchResultType.CHEAPEST -> R.string.alternative_routes_type_cheapest
                SearchResultType.WALK_LESS -> R.string.alternative_routes_type_walk_less
                SearchResultType.FEWER_TRANSFERS -> R.string.alternative_routes_type_fewer_transfers
                SearchResultType.GREENEST -> R.string.alternative_routes_type_greenest
                SearchResultType.RECOMMENDED -> R.string.alternative_routes_type_recommended
                SearchResultType.SUGGESTED -> R.string.any_suggested_trip
                SearchResultType.OTHER -> R.string.alternative_routes_type_other
            }
        }

        // weight(1f) gives the label all the width left after the icons.
        StringText(text = context.getString(stringResource), modifier = Modifier.weight(1f))
    }
}
