/*
 * Builds the favourite-stops screen, a sheet with a title, a search field and a list of stops that
 * can be favourited, backed by a FavouriteStopsViewModel obtained from Koin. The screen composable
 * collects the view model's state, forwards user actions to it, and turns its one-off commands
 * into navigation or an error snackbar. FavouriteStopsContent keeps no state except the saved
 * search text. It picks failure, list or no-results content from the state it receives. Alert taps
 * lift a FavouriteStopsAlertState up to the screen, which shows the alerts dialog until it is
 * dismissed.
 */
package app.stops.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.meep.domain.models.alerts.LocalizedAlert
import app.theme.AppTheme
import app.ui.animation.LoadingList
import app.ui.layout.FixedSpacer
import app.confirmcode.SearchTextField
import app.dialog4.AlertContent
import app.dialog4.ContentBlock
import app.dialog4.bindCommands
import app.dialog4.menuSheetContent
import app.ui.BodyText
import app.ui.TitleText
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.favourites.model.FavouritableStopUI
import app.meep.domain.models.MeepResource
import app.snackbar.SnackbarsHostState
import dialog.showLocalizedAlerts
import org.koin.androidx.compose.koinViewModel

@Composable
fun FavouriteStopsScreen(
    snackbarsHostState: SnackbarsHostState,
    screenUpReference: () -> Unit,
    transitSelectionCallback: (MeepResource.Item.Single.Transit) -> Unit
) {
    // Read once so the failure branch of the command handler can resolve its error message from
    // resources.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val viewModel = koinViewModel<FavouriteStopsViewModel>()
    // Recomposes the screen whenever the view model emits a new StopsUiState.
    val uiState by viewModel.state.collectAsState()

    // Track internally if an alert is being shown
    var alertState by remember { mutableStateOf<FavouriteStopsAlertState>(FavouriteStopsAlertState.None) }

    // Each command from the view model is handled here. A navigation command passes its transit
    // resource to the caller, and a failure is mapped to a localized message and shown as an error
    // snackbar.
    bindCommands(viewModel) { command ->
        when (command) {
            is MapEvent.NavigateToSelvoRo -> transitSelectionCallback(command.resource)
            is MapEvent.Failure -> snackbarsHostState.showError(command.error.getErrorMessage(context))
        }
    }

    // The sheet's first action calls screenUpReference, and the snackbars host is passed in as its
    // menu state.
    menuSheetContent(
        title = stringResource(2131952149),
        onFirstAction = screenUpReference,
        menuState = snackbarsHostState
    ) { _ ->
        FavouriteStopsContent(
            modifier = Modifier.fillMaxSize().padding(top = AppTheme.spacing.m),
            state = uiState,
            onSearchQueryChange = viewModel::loadFavouritableStops,
            onAlertsClick = { alertState = FavouriteStopsAlertState.Alert(it) },
            onStopClick = viewModel::handleStopClick,
            onFavouriteClick = viewModel::toggleFavouriteState,
            onRetry = viewModel::tryAgain
        )
    }

    // Show any alerts.
    if (alertState is FavouriteStopsAlertState.Alert)
        // alertState is a delegated var, so it cannot be smart-cast and must be cast explicitly.
        // It is held with remember, not rememberSaveable, so an open dialog does not survive a
        // configuration change.
        showLocalizedAlerts(
            (alertState as FavouriteStopsAlertState.Alert).localizedAlerts
        ) {
            // Resetting the state to None on dismiss drops the dialog from the next composition.
            alertState = FavouriteStopsAlertState.None
        }
}

/**
 * Receives state and callbacks only; the one piece of state kept here is the search text.
 */
@Composable
fun FavouriteStopsContent(
    modifier: Modifier,
    state: StopsUiState,
    onSearchQueryChange: (String) -> Unit,
    onAlertsClick: (List<LocalizedAlert>) -> Unit,
    onStopClick: (FavouritableStopUI) -> Unit,
    onFavouriteClick: (FavouritableStopUI) -> Unit,
    onRetry: () -> Unit
) {
    // Saved across configuration changes, and read both by the search field and by the local
    // filter below.
    var searchText by rememberSaveable { mutableStateOf("") }

    Column(modifier = modifier) {
        Column(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.m),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.l)
        ) {
            TitleText(stringResource(2131952144))
            BodyText(stringResource(2131952143))
        }
        FixedSpacer(AppTheme.spacing.s)
        // Every keystroke updates the field and also reports the full query to the caller, which
        // the screen wires to loadFavouritableStops.
        SearchTextField(
            value = searchText,
            onValueChange = {
                searchText = it
                onSearchQueryChange(it)
            },
            modifier = Modifier.padding(horizontal = AppTheme.spacing.m),
            placeholder = stringResource(2131952146),
            contentDescription = stringResource(2131952145)
        )
        FixedSpacer(AppTheme.spacing.m)
        // Placeholders replace the content only while the state is Loading. In that state none of
        // the branches below match, so no other content is drawn.
        LoadingList(
            modifier = Modifier.weight(1f),
            contentModifier = Modifier.padding(
                start = AppTheme.spacing.m,
                top = AppTheme.spacing.m,
                end = AppTheme.spacing.m
            ),
            isLoading = state is StopsUiState.Loading,
            placeholderCount = 10,
            animationDurationMillis = 150,
            placeholderShape = RoundedCornerShape(16)
        ) {
            when {
                // A Failure state shows an error panel whose primary button calls onRetry.
                state is StopsUiState.Failure -> {
                    AlertContent(
                        modifier = Modifier.fillMaxSize(),
                        illustration = AppTheme.illustrations.error,
                        title = stringResource(2131952281),
                        summary = state.error.getErrorMessage(LocalContext.current),
                        primaryButtonText = stringResource(2131953439),
                        onPrimaryButtonClick = onRetry
                    )
                }
                // contains with an empty query is true, so an empty search shows every stop. For
                // example, the query "12" keeps any stop whose name or stopNumber includes "12",
                // ignoring case, and a stop with a null stopNumber is matched by name only. The
                // filter runs again on every recomposition.
                state is StopsUiState.Success && state.stops.isNotEmpty() -> {
                    // Local filter on the stop name or its optional code
                    val filteredStops = state.stops.filter { stop ->
                        stop.name.contains(searchText, ignoreCase = true) ||
                            stop.stopNumber?.contains(searchText, ignoreCase = true) == true
                    }
                    StopList(Modifier, filteredStops, onStopClick, onFavouriteClick, onAlertsClick)
                }
                // Reached only when the loaded list itself is empty. A query of three or more
                // characters shows the no-results block, while a shorter query such as "ab" leaves
                // the list area blank.
                state is StopsUiState.Success && searchText.length >= 3 -> {
                    ContentBlock(
                        modifier = Modifier.fillMaxSize(),
                        illustration = AppTheme.illustrations.noResults,
                        title = stringResource(2131952148),
                        message = stringResource(2131952147)
                    )
                }
            }
        }
    }
}
