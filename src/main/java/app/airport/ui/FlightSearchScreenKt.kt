/*
 * The screen runs a two-step flight search: pick a destination airport, then pick flights, with an
 * error step that can retry. A view model from Koin holds a FlightSearchState that the screen
 * collects to choose both the title and the body, and user actions go back to it as method calls.
 * One-off view-model effects come in through CollectEffects and are turned into a local
 * FlightSearchEffect, which decides whether a shared-flights dialog or a confirm dialog is drawn
 * over the content. Back presses go through the view model, but the close button calls onBack
 * directly.
 */
package app.airport.ui

import androidx.compose.foundation.layout.imePadding
import app.meep.R
import app.airport.ui.SearchEffect as FlightSearchViewEffect
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.format.ErrorMessageMapper.getErrorMessage as getMessage
import airport.ClickableFlightCard
import airport.FlightItem
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.meep.domain.models.airport.Airport
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate
import buttons.PrimaryButton
import app.dialog4.bindCommands as CollectEffects
import app.dialog4.AlertContent
import scaffold.ScreenScaffold
import focus.bringIntoViewOnFocus
import app.ui.animation.LoadingList
import app.placeholder.clickablePlaceholder
import app.placeholder.placeholder
import app.search.flow.FlightDestinationSelectedLambda
import app.search.flow.FlightSearchUpReference as OnBackRefC
import app.search.flow.FlightSearchToMainReference as SpendingCalendarAreaRefC
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.confirmcode.searchField
import app.snackbar.SnackbarsHostState
import spacers.VerticalSpacer
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectWithLifecycle
import app.ui.TitleText
import app.theme.LocalAppIllustrations
import app.theme.LocalAppSpacing

@Composable
fun FlightSearchScreen(
    snackbarsHostState: SnackbarsHostState,
    airportCompanyZoneId: String,
    coordinate: Coordinate?,
    onBack: OnBackRefC,
    onSelectFlight: SpendingCalendarAreaRefC,
    onFlightSelected: FlightDestinationSelectedLambda
) {
    // The raw zone string is wrapped in CompanyZoneId here, and the coordinate is passed on as is,
    // even when it is null.
    val viewModel: FlightSearchViewModel = koinViewModel(
        parameters = { parametersOf(CompanyZoneId(airportCompanyZoneId), coordinate) }
    )
    // System back and the toolbar back arrow both use this lambda, so viewModel.onBackPressed
    // handles both and receives onBack as its callback.
    val onBackPressed: () -> Unit = { viewModel.onBackPressed(onBack) }
    BackHandler(onBack = onBackPressed)
    val context = LocalContext.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates are paused while the screen is in the background.
    val state by viewModel.state.collectWithLifecycle()
    // This is held with remember, not rememberSaveable, so an open dialog survives recomposition
    // but is lost on a configuration change or when the screen leaves composition.
    var effect by remember { mutableStateOf<FlightSearchEffect>(FlightSearchEffect.Idle) }

    CollectEffects(viewModel) { viewEffect ->
        when (viewEffect) {
            is FlightSearchViewEffect.ShowSharedFlights -> {
                // Opening the shared-flights dialog replaces any pending confirm dialog, because
                // only one effect value is held.
                effect = FlightSearchEffect.SharedFlight(viewEffect.flights)
            }
            is FlightSearchViewEffect.NavigateToSearch -> {
                // The effect is cleared before navigating, so a ConfirmFlight dialog is not drawn
                // again if this screen is composed after the callback.
                effect = FlightSearchEffect.Idle
                onFlightSelected(viewEffect.searchDestination, viewEffect.flight)
            }
            is FlightSearchViewEffect.ConfirmFlightError -> {
                // Only a snackbar is shown. The effect stays ConfirmFlight, so the confirm dialog
                // can appear again once confirmLoading is false.
                snackbarsHostState.showError(viewEffect.error.getMessage(context))
            }
        }
    }

    // Error state reuses the title of the step it failed in
    val title = when (val current = state) {
        is FlightSearchState.SearchDestination -> stringResource(R.string.text_2131952199)
        is FlightSearchState.SearchFlights -> stringResource(R.string.text_2131952215)
        is FlightSearchState.Error -> {
            if (current.isSearchDestination) stringResource(R.string.text_2131952199) else stringResource(R.string.text_2131952215)
        }
    }

    // onBackClick goes through the view model's back handling, while onCloseClick skips it and
    // leaves through onBack.
    ScreenScaffold(
        title = title,
        onBackClick = {
            onBackPressed()
        },
        onCloseClick = {
            onBack()
        }
    ) {
        when (val current = state) {
            is FlightSearchState.SearchDestination -> {
                SearchDestinationContent(
                    state = current,
                    onDestinationSelected = { airport -> viewModel.selectDestination(airport) },
                    onSearchFlights = {
                        viewModel.searchFlights()
                    }
                )
            }
            is FlightSearchState.SearchFlights -> {
                // onContinue confirms only selectedFlights.first(). The button is enabled only
                // when that list is not empty, which keeps first() from being called on an empty
                // list.
                SearchFlightsContent(
                    state = current,
                    onFlightClick = { flight -> viewModel.toggleFlight(flight) },
                    onContinue = {
                        effect = FlightSearchEffect.ConfirmFlight(current.selectedFlights.first())
                    }
                )
            }
            is FlightSearchState.Error -> {
                // In the error view the primary button acts like back and the cancel button
                // retries. Retry clears the effect first, so no old dialog comes back over the
                // reloaded content.
                ErrorContent(
                    message = current.error.getMessage(context),
                    onDismiss = onBackPressed,
                    onRetry = {
                        effect = FlightSearchEffect.Idle
                        viewModel.retry()
                    }
                )
            }
        }
    }

    // The delegated var is copied into a val so the is-checks below can smart-cast it.
    val dialog = effect
    if (dialog is FlightSearchEffect.SharedFlight) {
        SharedFlightsDialog(
            flights = dialog.flights,
            onAccept = {
                effect = FlightSearchEffect.Idle
            },
            onDismiss = {
                effect = FlightSearchEffect.Idle
            }
        )
    } else if (dialog is FlightSearchEffect.ConfirmFlight) {
        // ConfirmFlight is only set from the SearchFlights branch, so this cast expects state to
        // still be SearchFlights for as long as that effect is held.
        val searchFlights = state as FlightSearchState.SearchFlights
        // The dialog is hidden while confirmLoading is true, but the effect stays ConfirmFlight,
        // so it can reappear after a failed confirmation.
        showFlightDialog(
            flight = dialog.flight,
            showDialog = !searchFlights.confirmLoading,
            onDismissRequest = {
                if ((state as? FlightSearchState.SearchFlights)?.confirmLoading != true) {
                    // A dismiss is ignored while a confirmation is in progress. The safe cast here
                    // means a state change away from SearchFlights still lets the dialog close.
                    effect = FlightSearchEffect.Idle
                }
            },
            onConfirm = viewModel::confirmFlight
        )
    }
}

/**
 * The text field's query is kept locally and filtered against the state's airports. Typing clears
 * the selection and picking a suggestion sets it, and the search button is enabled only while a
 * destination is selected.
 */
@Composable
fun SearchDestinationContent(
    state: FlightSearchState.SearchDestination,
    onDestinationSelected: (Airport?) -> Unit,
    onSearchFlights: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // With no key, remember reads selectedDestination only on the first composition. Later changes
    // to the selection do not rewrite the text.
    var searchQuery by remember { mutableStateOf(state.selectedDestination?.longName ?: "") }
    // Matching is a case-insensitive substring test. For example, the query "mad" keeps an airport
    // named "Madrid Barajas", and the query "madrid barajas" keeps it here but drops it from the
    // suggestions below.
    val filteredDestinations = state.destinations.filter {
        it.longName.contains(searchQuery, ignoreCase = true)
    }
    // The airport whose name is already typed is not offered again
    val suggestedDestinations = filteredDestinations.filter {
        !it.longName.equals(searchQuery, ignoreCase = true)
    }

    Column(
        modifier = Modifier.fillMaxSize().imePadding()
            .padding(horizontal = LocalAppSpacing.current.large)
            .padding(top = LocalAppSpacing.current.extraLarge, bottom = LocalAppSpacing.current.large)
            .clickablePlaceholder(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            TitleText(text = stringResource(R.string.text_2131952194))
            VerticalSpacer(LocalAppSpacing.current.medium)
            // The empty view is shown only when nothing is selected and no suggestion is left.
            // Right after a pick, the exact match is filtered out, but because a destination is
            // selected the empty view stays hidden.
            searchField(
                modifier = Modifier.bringIntoViewOnFocus().placeholder(state.isLoading),
                query = searchQuery,
                label = stringResource(R.string.text_2131952196),
                showEmptyState = state.selectedDestination == null && suggestedDestinations.isEmpty(),
                placeholder = stringResource(R.string.text_2131952197),
                onTextSearched = { text ->
                    searchQuery = text
                    onDestinationSelected(null)
                },
                items = suggestedDestinations,
                onItemSelected = { airport ->
                    focusManager.clearFocus()
                    searchQuery = airport.longName
                    onDestinationSelected(airport)
                },
                enabled = true,
                itemContent = { airport -> AirportSuggestionItem(airport) },
                emptyContent = { NoAirportsFound() }
            )
        }
        // isLoading is fixed to false, so the button itself never shows progress while flights are
        // searched.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = LocalAppSpacing.current.large),
            text = stringResource(R.string.text_2131952198),
            onClick = onSearchFlights,
            isLoading = false,
            enabled = state.selectedDestination != null
        )
    }
}

@Composable
fun ErrorContent(
    message: String,
    onDismiss: () -> Unit,
    onRetry: () -> Unit
) {
    // The primary button is wired to onDismiss and the cancel button to onRetry, so retry is the
    // secondary action.
    AlertContent(
        modifier = Modifier.fillMaxSize(),
        illustration = LocalAppIllustrations.current.error,
        title = stringResource(R.string.text_2131952281),
        summary = message,
        primaryButtonText = stringResource(R.string.text_2131952204),
        onPrimaryButtonClick = onDismiss,
        cancelButtonText = stringResource(R.string.text_2131952205),
        onCancelClick = onRetry
    )
}

@Composable
fun SearchFlightsContent(
    state: FlightSearchState.SearchFlights,
    onFlightClick: (Flight) -> Unit,
    onContinue: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) lets the list take all the height left above the continue button.
        LoadingList(
            modifier = Modifier.weight(1f),
            contentModifier = Modifier.padding(
                start = LocalAppSpacing.current.large,
                end = LocalAppSpacing.current.large,
                top = LocalAppSpacing.current.extraLarge
            ),
            isLoading = state.isLoading,
            animationDurationMillis = 100
        ) {
            // Only each map key is drawn as a card. Its border shows whether that flight is in
            // selectedFlights.
            state.flights.forEach { (flight, connections) ->
                ClickableFlightCard(
                    modifier = Modifier,
                    flight = flight,
                    showCardBorder = flight in state.selectedFlights,
                    hideCompanyName = false,
                    onClick = FlightListSelector(state) { onFlightClick(flight) }
                )
            }
        }
        // The button shows progress during confirmation and needs at least one selected flight to
        // be enabled.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(LocalAppSpacing.current.large),
            text = stringResource(R.string.text_2131952200),
            onClick = onContinue,
            isLoading = state.confirmLoading,
            enabled = state.selectedFlights.isNotEmpty()
        )
    }
}
