/*
 * Builds the flight-number entry screen. DoorToGateScreenContent gets a DoorToGateViewModel from
 * Koin, collects its state and passes NavigateToSearch commands to selectFlight. DoorToGateBody
 * draws the form and keeps the typed flight number in local Compose state. It reports edits,
 * searches, zone lookup and skipping back through callbacks. A failed search stores an error that
 * disables the search button. Editing the field calls clearError, which removes that error and
 * enables the button again.
 */
package app.flight.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.confirmcode.DecoratedTextField
import app.dialog4.bindCommands
import app.dialog4.menuSheetContent
import app.meep.R
import app.meep.domain.models.coordinate.Coordinate
import app.meep.format.ErrorMessageMapper.getErrorMessage
import kotlinx.coroutines.CoroutineScope
import app.meep.format.rememberTracker
import app.permissions.NotificationPermissionContent
import app.placeholder.clickablePlaceholder
import app.placeholder.placeholder
import app.search.flow.DoorToGateUpReference
import app.search.flow.SelectCompanyZoneAction
import app.search.flow.SelectDestinationWithOriginAction
import app.search.flow.SelectFlightAction
import app.theme.LocalSpacing
import app.tracking.events.DoorToGate
import app.tracking.events.BtnDoor2gateAddFlightBack
import app.meep.domain.models.companyZone.CompanyZoneId
import app.ui.buttons.ButtonSize
import app.ui.buttons.button
import app.ui.buttons.labeledButton
import app.ui.buttons.outlinedButton
import app.ui.layout.FixedSpacer
import app.ui.BodyText
import app.ui.TitleText
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun DoorToGateScreenContent(
    airportCompanyZoneId: String,
    coordinate: Coordinate,
    navigateUp: DoorToGateUpReference,
    selectDestinationWithOrigin: SelectDestinationWithOriginAction,
    selectFlight: SelectFlightAction,
    selectCompanyZone: SelectCompanyZoneAction,
) {
    // The injection parameters are the zone id wrapped in CompanyZoneId and the destination
    // coordinate, in that order.
    val viewModel = koinViewModel<DoorToGateViewModel>(
        parameters = { parametersOf(CompanyZoneId(airportCompanyZoneId), coordinate) },
    )
    val state by viewModel.state.collectAsState()

    val tracker = rememberTracker(DoorToGate)
    NotificationPermissionContent(tracker)
    // remember keyed on selectFlight keeps one handler instance across recompositions and makes a
    // new one only when selectFlight changes. Only NavigateToSearch is handled, by passing its
    // destination coordinate and flight on.
    bindCommands(viewModel,
        remember<suspend CoroutineScope.(FlightSearchNavigation) -> Unit>(selectFlight) {
            { command ->
                when (command) {
                    is FlightSearchNavigation.NavigateToSearch ->
                        selectFlight(command.destinationCoordinate, command.flight)
                }
            }
        },
    )

    // The back action records the tracking event first and then navigates up.
    menuSheetContent(
        title = stringResource(R.string.door_to_gate_screen_menu_sheet_title),
        onSecondAction = {
            tracker.trackEvent(BtnDoor2gateAddFlightBack.instance)
            navigateUp()
        },
    ) {
        // The title stays null until the view model resolves the airport zone, so the body shows a
        // placeholder until then.
        DoorToGateBody(
            title = state.airportCompanyZone?.name,
            state = state,
            onFlightNumberChange = { viewModel.clearError() },
            onLookupCompanyZone = { selectCompanyZone(CompanyZoneId(airportCompanyZoneId), state.destinationCoordinate) },
            onSearch = { viewModel.loadFlight(it) },
            onNoFlight = { selectDestinationWithOrigin(state.destinationCoordinate) },
        )
    }
}

@Composable
fun DoorToGateBody(
    title: String?,
    state: DoorToGateState,
    onFlightNumberChange: () -> Unit,
    onLookupCompanyZone: () -> Unit,
    onSearch: (String) -> Unit,
    onNoFlight: () -> Unit,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // The flight number lives only in this composable and is never written to view model state.
    // The view model sees it only as the argument to onSearch.
    var flightNumber by remember { mutableStateOf("") }

    // imePadding keeps the scrollable content clear of the keyboard. SpaceBetween separates the
    // form column from the button column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .clickablePlaceholder()
            .padding(LocalSpacing.current.medium),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            FixedSpacer(LocalSpacing.current.medium)
            // While title is null, the placeholder modifier covers the formatted text.
            TitleText(
                text = stringResource(R.string.door_to_gate_screen_main_title, title ?: ""),
                modifier = Modifier.fillMaxWidth().placeholder(visible = title == null),
            )
            FixedSpacer(LocalSpacing.current.medium)
            BodyText(
                text = stringResource(R.string.door_to_gate_screen_description),
                modifier = Modifier.fillMaxWidth(),
            )
            FixedSpacer(LocalSpacing.current.small)
            // onValueChange calls onFlightNumberChange only when an error is showing, so ordinary
            // typing does not trigger state updates.
            DecoratedTextField(
                value = flightNumber,
                onValueChange = {
                    flightNumber = it
                    // A new flight number dismisses the previous error.
                    if (state.error != null) onFlightNumberChange()
                },
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.door_to_gate_screen_flight_number_label),
                imeAction = ImeAction.Done,
                singleLine = true,
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        onSearch(flightNumber)
                    },
                ),
                maxLength = 20L,
                error = state.error?.getErrorMessage(context),
                placeholder = stringResource(R.string.door_to_gate_screen_flight_number_hint),
            )
            FixedSpacer(LocalSpacing.current.large)
            labeledButton(
                size = ButtonSize.SMALL,
                text = stringResource(R.string.door_to_gate_screen_lookup_zone),
                onClick = onLookupCompanyZone,
            )
            FixedSpacer(LocalSpacing.current.large)
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium),
        ) {
            // The remembered lambda reads flightNumber, which is delegated state, at click time,
            // so it sends the latest text even though the lambda survives recompositions. Example:
            // a field of "   " is blank, so the button is disabled. After a failed search the
            // error is non-null, so the button stays disabled until an edit clears it.
            button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.door_to_gate_screen_button_search),
                onClick = remember(onSearch) { { onSearch(flightNumber) } },
                loading = state.isLoading,
                enabled = !flightNumber.isBlank() && state.error == null,
            )
            // Skipping empties the local field before handing off to onNoFlight. The button is
            // disabled while a search is loading.
            outlinedButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.door_to_gate_screen_button_skip),
                onClick = remember(onNoFlight) {
                    {
                        flightNumber = ""
                        onNoFlight()
                    }
                },
                enabled = !state.isLoading,
            )
        }
    }
}
