/*
 * Builds the search filters dialog and its form. FiltersScreen gets the view model from Koin and
 * collects its state with lifecycle awareness. It passes that state to a two-button dialog whose
 * content is SearchFiltersContent, and each button handler is a callable object built from the
 * view model, tracker, navigation callback or last applied filters. FilterContent keeps only one
 * local flag, for expanding the transport list. It draws the ordering options, transport checklist
 * and green routes switch from the values it receives and reports every tap through its callbacks
 * without changing any filter itself.
 */
package app.search.filters

import app.theme.AppTheme as MeepTheme
import app.ui.CaptionText as MeepCaptionText
import app.ui.OverlineText as MeepLabelText
import app.ui.StringText as MeepText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.R
import app.meep.common.models.transport.stringResId
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.search.SearchResultType
import app.search.ui.SearchFiltersChange
import app.dialog3.AlertDialogSize
import app.dialog3.TwoButtonAlertDialog
import app.meep.format.rememberTracker
import app.ui.toggle.Switch as BooleanSwitchRow
import org.koin.androidx.compose.koinViewModel

/**
 * lastFiltersApplied goes only to the cancel handler, and events, which may be null, goes only to
 * the apply handler.
 */
@Composable
fun FiltersScreen(
    lastFiltersApplied: SearchFiltersApplied,
    navigateUp: () -> Unit,
    events: SearchFiltersChange?
) {
    val viewModel: SearchFiltersViewModel = koinViewModel()
    // Kept as a State object rather than a delegated value, so the same object can be passed whole
    // to SearchFiltersContent and OnApplyFilters.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val analyticsClient = rememberTracker()

    // The secondary button depends on filtersChanged. When it is true, the button shows
    // apply_cancel and runs OnClearFilters. When it is false, the button shows cancel and runs
    // OnCancelFilters, the same handler used for dismissing.
    TwoButtonAlertDialog(
        title = stringResource(R.string.search_filter_sheet_title),
        message = stringResource(R.string.search_filter_sheet_subtitle),
        content = {
            SearchFiltersContent(uiState, viewModel, analyticsClient)
        },
        size = AlertDialogSize.SMALL,
        disableScroll = true,
        secondaryText = stringResource(if (uiState.value.filtersChanged) R.string.apply_cancel else R.string.cancel),
        primaryText = stringResource(R.string.apply),
        onDismiss = OnCancelFilters(viewModel, lastFiltersApplied, navigateUp, analyticsClient),
        onPrimaryButtonClick = OnApplyFilters(events, analyticsClient, uiState),
        onSecondaryButtonClick = if (uiState.value.filtersChanged) OnClearFilters(viewModel, analyticsClient) else OnCancelFilters(viewModel, lastFiltersApplied, navigateUp, analyticsClient)
    )
}

/**
 * Renders the form from plain values. filterApplied supplies the selected ordering and checked
 * transports, while transportFilters lists which transport rows can be offered.
 */
@Composable
fun FilterContent(
    transportFilters: Set<TransportType>,
    filterApplied: SearchFiltersApplied,
    hasGreenIntermodal: Boolean,
    onRouteChanged: (SearchResultType) -> Unit,
    onTransportModeToggled: (TransportType, Boolean) -> Unit,
    onIntermodalRoutesChanged: (Boolean) -> Unit
) {
    // Tracks whether the transport checklist is expanded. It starts false (collapsed) and lives
    // only in this composition, not in the view model, so it resets when the composable leaves the
    // composition.
    var isLoading by remember { mutableStateOf(false) }

    // The outer column scrolls vertically so an expanded checklist can grow beyond the available
    // height.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = spacedBy(MeepTheme.spacing.medium),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = spacedBy(MeepTheme.spacing.small),
        ) {
            MeepText(
                text = stringResource(R.string.route_listing_choose_route_hint),
                color = MeepTheme.colors.textPrimary
            )

            // Each option is selected when preferredSearchResultType equals its value, so when the
            // preference is one of these five exactly one radio is on. Tapping only reports the
            // type, and the highlight moves once the caller passes an updated filterApplied.
            SearchResultRadioItem(
                onClick = { onRouteChanged(SearchResultType.RECOMMENDED) },
                selected = filterApplied.preferredSearchResultType == SearchResultType.RECOMMENDED,
                text = stringResource(R.string.text_2131952559)
            )

            SearchResultRadioItem(
                onClick = { onRouteChanged(SearchResultType.FASTEST) },
                selected = filterApplied.preferredSearchResultType == SearchResultType.FASTEST,
                text = stringResource(R.string.text_2131952131)
            )

            SearchResultRadioItem(
                onClick = { onRouteChanged(SearchResultType.CHEAPEST) },
                selected = filterApplied.preferredSearchResultType == SearchResultType.CHEAPEST,
                text = stringResource(R.string.text_2131951949)
            )

            SearchResultRadioItem(
                onClick = { onRouteChanged(SearchResultType.WALK_LESS) },
                selected = filterApplied.preferredSearchResultType == SearchResultType.WALK_LESS,
                text = stringResource(R.string.text_2131953484)
            )

            SearchResultRadioItem(
                onClick = { onRouteChanged(SearchResultType.FEWER_TRANSFERS) },
                selected = filterApplied.preferredSearchResultType == SearchResultType.FEWER_TRANSFERS,
                text = stringResource(R.string.text_2131952176)
            )
        }
//only show transport filters if their areas us more than one transport type available
        if (transportFilters.size > 1) {
            // Reached only with two or more transports, since a single choice leaves nothing to
            // filter. With one or none, the whole section is absent.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = spacedBy(MeepTheme.spacing.small),
            ) {
                // The whole header row is the tap target and flips the flag. For example, false to
                // true opens the checklist and swaps the chevron from down to up.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { isLoading = !isLoading },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    MeepText(
                        text = stringResource(R.string.transport_mode_filter_hint),
                        color = MeepTheme.colors.textPrimary
                    )

                    val iconEndRes = if (isLoading) {
                        MeepTheme.icons.chevronUp
                    } else {
                        MeepTheme.icons.chevronDown
                    }

                    // With a null content description, accessibility services skip the icon and
                    // the header text describes the row.
                    Icon(
                        painter = iconEndRes.painter(),
                        contentDescription = null,
                        tint = MeepTheme.colors.iconPrimary
                    )
                }

                if (isLoading) {
                    MeepCaptionText(
                        text = stringResource(R.string.all_transports_hint),
                        color = MeepTheme.colors.textPrimary,
                    )
                    // One checkbox per available transport, checked when
                    // filterApplied.transportFilters contains it. An applied transport that is not
                    // in transportFilters gets no row. The callback passes the new checked value,
                    // and the caller decides whether to add or remove it.
                    transportFilters.forEach { transport ->
                        M2Checkbox(
                            checked = filterApplied.transportFilters.contains(transport),
                            onCheckedChange = { checked -> onTransportModeToggled(transport, checked) },
                            text = stringResource(transport.stringResId)
                        )
                    }
                }
            }
        }

        // The green routes switch appears only when hasGreenIntermodal is true. Its state comes
        // from greenIntermodalRoutes, and changes go straight to onIntermodalRoutesChanged.
        if (hasGreenIntermodal) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                MeepLabelText(
                    text = stringResource(R.string.green_routes_filter),
                    color = MeepTheme.colors.textPrimary
                )

                BooleanSwitchRow(
                    checked = filterApplied.greenIntermodalRoutes,
                    onCheckedChange = onIntermodalRoutesChanged
                )
            }
        }
    }
}
