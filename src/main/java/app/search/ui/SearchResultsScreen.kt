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
import app.lifecycle.ObserveLifecycle
import app.location.permission.LocationPermissionDialogHost
import app.location.permission.LocationPermissionDialogState
import app.meep.R
import app.meep.domain.models.search.SearchResult
import app.meep.domain.models.search.SearchResultType
import app.search.ui.components.SearchResultCardHeader
import app.search.ui.components.SearchResultHeader
import app.search.ui.components.rememberSearchResultHeaderState
import app.theme.LocalAppColors
import app.theme.LocalAppIconography
import app.theme.LocalAppIllustrations
import app.theme.LocalAppSpacing
import app.ui.StringText
import app.ui.animation.LoadingList
import icons.Icons

@Composable
fun LocationPermissionGate(
    modifier: Modifier,
    canSkip: Boolean,
    onSkip: () -> Unit,
    onCancel: () -> Unit
) {
    // Previews have no real permission system or activity, so the gate renders nothing there
    // instead of failing on the permission checker.
    if (LocalInspectionMode.current) {
        return
    }

    val tracker = rememberTracker()
    var permissionDialogState by remember {
        mutableStateOf<LocationPermissionDialogState>(LocationPermissionDialogState.Idle)
    }

    // Either fine or coarse is enough: one granted entry in the result map counts as success, so
    // approximate location alone lets the user through.
    val locationPermissions = rememberLocationPermissionChecker(
        listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    ) { grants ->
        if (grants.values.any { it }) {
            onSkip()
        } else {
            // A refusal of every requested permission is tracked and the rationale dialog is shown
            // instead of requesting again straight away.
            tracker.click(AnalyticsCategory.PLANNING, AnalyticsAction.PERMISSION_DENIED)
            permissionDialogState = LocationPermissionDialogState.ShowRationale
        }
    }

    // On creation the gate passes itself if both permissions were already granted, such as after
    // returning from system settings, so the user is not asked twice.
    ObserveLifecycle(onCreate = {
        if (locationPermissions.allPermissionsGranted) {
            onSkip()
        }
    })

    val illustration = LocalAppIllustrations.current.illustration7

    AlertContent(
        modifier = modifier,
        illustration = illustration,
        title = stringResource(R.string.plan_trip_no_route_title),
        summary = stringResource(R.string.route_planner_request_location_permission_body),
        primaryButtonText = stringResource(R.string.route_planner_activate_location_button_location),
        onPrimaryButtonClick = {
            if (canSkip) {
                // When location can be used, granting is attempted in order: pass through if
                // already granted, explain first if the system asks for a rationale, otherwise
                // launch the system request.
                if (locationPermissions.allPermissionsGranted) {
                    onSkip()
                } else if (locationPermissions.shouldShowRationale) {
                    permissionDialogState = LocationPermissionDialogState.ShowRationale
                } else {
                    locationPermissions.launchMultiplePermissionRequest()
                }
            } else {
                // When skipping is not allowed, the button turns location on instead of requesting
                // permission.
                onCancel()
            }
        }
    )

    // Every dialog callback returns the state to Idle, except onDetails, which moves to the
    // rationale, so no dialog stays open after an action.
    LocationPermissionDialogHost.show(state = permissionDialogState,
        setIdle = { permissionDialogState = LocationPermissionDialogState.Idle },
        requestPermission = {
            tracker.click(AnalyticsCategory.PLANNING, AnalyticsAction.CLICK_REQUEST_PERMISSION)
            permissionDialogState = LocationPermissionDialogState.Idle
        },
        openSettings = {
                tracker.click(AnalyticsCategory.PLANNING, AnalyticsAction.CLICK_SETTINGS)
                permissionDialogState = LocationPermissionDialogState.Idle
        },
        dismissWarning = { permissionDialogState = LocationPermissionDialogState.Idle },
        onDetails = {
            tracker.click(AnalyticsCategory.PLANNING, AnalyticsAction.CLICK_LOCATION_DETAILS)
            permissionDialogState = LocationPermissionDialogState.ShowRationale
        },
        onContinue = {
            tracker.click(AnalyticsCategory.PLANNING, AnalyticsAction.CLICK_COARSE_ONLY)
            permissionDialogState = LocationPermissionDialogState.Idle
        }
    )
}

/**
 * Exactly one branch renders, checked in priority order: missing location, then error, then empty
 * results, then the list or its loading placeholders.
 */
@Composable
fun SearchResultsContent(
    modifier: Modifier,
    context: Context,
    state: RouteSearchState,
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
    val searchResultHeaderState = rememberSearchResultHeaderState()

    // Without origin or destination, location access is requested first.
    val locationMissing =
        !dynamicLocationSupported && (state.origin == null || state.destination == null)
    if (locationMissing) {
        // Keyed on Unit, so the callback fires once while this branch stays in composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { onUserLocationNotAvailable() }

        LocationPermissionGate(
            modifier = modifier.fillMaxWidth(),
            canSkip = dynamicLocationActive,
            onSkip = onLocationPermissionGranted,
            onCancel = onActivateLocationClick
        )
    } else if (searchResultState.errorException != null) {
        // Fires once per entry into the error branch; a retry that fails again without leaving the
        // branch does not report again.
        LaunchedEffect(Unit) { onErrorSearchResults() }

        AlertContent(
            illustration = LocalAppIllustrations.current.illustration20,
            title = stringResource(R.string.alert_generic_title_error),
            summary = searchResultState.errorException.message,
            primaryButtonText = stringResource(R.string.map_sheet_try_again),
            onPrimaryButtonClick = onRetrySearch
        )
    } else if (!searchResultState.isLoading && searchResultState.searchResults != null && searchResultState.searchResults.preferredSearch == null && searchResultState.searchResults.suggestedRoutes.isEmpty()) {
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
        // Keyed on the loading flag, so the shown callback fires each time loading finishes,
        // including after a retry, and never while loading.
        LaunchedEffect(searchResultState.isLoading) {
            if (!searchResultState.isLoading) {
                onShownSearchResults()
            }
        }

        LoadingList(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = LocalAppSpacing.current.s)
                .padding(horizontal = LocalAppSpacing.current.s),
            isLoading = searchResultState.isLoading,
            placeholderCount = 5,
            placeholderHeight = 120f) {
            val extendedModifier = SearchResultHeader.Modifier(
                modifier = Modifier,
                isLoading = searchResultState.isLoading,
                searchResultHeaderState = searchResultHeaderState,
                emptyState = !searchResultState.isLoading && searchResultState.searchResults != null && (searchResultState.searchResults.preferredSearch != null || searchResultState.searchResults.suggestedRoutes.isNotEmpty()),
                onRetryLoadSearchResults = onRetrySearch
            )

            val edgePadding = LocalAppSpacing.current.s

            Box(modifier = extendedModifier, contentAlignment = Alignment.TopStart) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(edgePadding),
                    verticalArrangement = Arrangement.spacedBy(edgePadding)
                ) {
                    // A null result yields an empty list rather than a crash, so the header alone
                    // is shown.
                    items(searchResultState.searchResults?.suggestedRoutes ?: listOf()) { searchResult ->
                        GradientCardWrapper(
                            onClick = { onSearchResultClick(searchResult) }
                        ) {
                            SearchResultItem(
                                searchResult = searchResult,
                                searchResultTypeHeader = { searchResultType, isCompact ->
                                    SearchResultTypeHeader(
                                        modifier = Modifier,
                                        context = context,
                                        types = listOf(searchResultType),
                                        isCompact = isCompact
                                    )
                                }
                            )
                        }
                    }
                }

                // Drawn after the list inside the Box, so it sits on top of the list at the top
                // centre.
                SearchResultCardHeader(
                    state = searchResultHeaderState,
                    isLoading = searchResultState.isLoading,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = LocalAppColors.current.colorScheme.surface,
                    iconColor = LocalAppColors.current.contentProminent,
                    elevation = 0.dp
                )
            }
        }
    }
}

@Composable
fun SearchResultTypeHeader(modifier: Modifier, context: Context, types: List<SearchResultType>, isCompact: Boolean) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A non-compact header containing the suggested type shows no icons
        if (isCompact || !types.contains(SearchResultType.SUGGESTED)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isCompact) {
                    androidx.compose.material3.Icon(
                        tint = LocalAppColors.current.contentBase,
                        modifier = Modifier.size(16.dp),
                        contentDescription = null,
                        painter = LocalAppIconography.current.iconGreenest.painter()
                    )
                } else {
                    // One icon per type, in list order; SUGGESTED never reaches this branch
                    // because the enclosing check filters it out in non-compact mode.
                    types.forEach { type ->
                        androidx.compose.material3.Icon(
                            tint = LocalAppColors.current.contentBase,
                            modifier = Modifier.size(16.dp),
                            contentDescription = null,
                            painter = when (type) {
                                SearchResultType.FASTEST -> LocalAppIconography.current.iconFastest
                                SearchResultType.CHEAPEST -> LocalAppIconography.current.iconCheapest
                                SearchResultType.WALK_LESS -> LocalAppIconography.current.iconWalkLess
                                SearchResultType.FEWER_TRANSFERS -> LocalAppIconography.current.iconFewerTransfers
                                SearchResultType.GREENEST -> LocalAppIconography.current.iconGreenest
                                // The recommended icon depends on the application package suffix,
                                // so each build flavour gets its own artwork; an unmatched package
                                // falls back to the default recommended icon.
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

        // In compact mode the label is always the first-segment text and the types are ignored;
        // otherwise types.first() throws on an empty list, so a non-compact caller must pass at
        // least one type.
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

        StringText(text = context.getString(stringResource), modifier = Modifier.weight(1f))
    }
}
