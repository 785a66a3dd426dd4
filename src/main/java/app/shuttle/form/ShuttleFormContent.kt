/*
 * Renders the shuttle booking form as one scrolling column. The typed stop texts, the stop error,
 * the stop field being searched and a working copy of the passenger counts live in remembered
 * local state. Passenger changes, stop picks and date picks go out through handler objects built
 * here over that state and the form's callbacks, while the stop and passenger lists come from the
 * screen state. The drop-off field opens only after a pick-up stop is set, and the plan button
 * hands the current selection to the plan callback.
 */
package app.shuttle.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.confirmcode.DecoratedTextField
import app.datetimepicker.DepartureDateTimePicker
import app.datetimepicker.DepartureType
import app.datetimepicker2.DateTimePickerArrivalLimits
import app.datetimepicker2.DateTimePickerDepartureLimits
import app.meep.domain.models.resource.StopResource
import app.meep.shuttle.model.ShuttleFormDataSelected
import app.search.flow.UpNavigationReference
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppSpacing
import app.tracking.events.Tracker
import app.ui.CaptionText
import app.ui.StringText
import buttons.PrimaryButton
import org.koin.compose.koinInject
import scaffold.ScreenScaffold
import java.time.OffsetDateTime

/**
 * The shuttle form (written from its caller, ShuttleFormScreen, over the form's handlers): passengers by type, the pick-up
 * stop (typed, then picked from the zone's pick-up stops; picking one loads its drop-offs through [onSearchQueryChange]),
 * the drop-off stop, the departure time and the button that plans the trip ([selectPlan]).
 */
@Composable
fun ShuttleFormContent(
    upNavigation: UpNavigationReference,
    snackBarHost: SnackbarsHostState,
    state: ShuttleFormState.FormState,
    selectedData: ShuttleFormDataSelected,
    bookingHandler: (ShuttleFormDataSelected) -> Unit,
    onSearchQueryChange: (StopResource?) -> Unit,
    selectPlan: (ShuttleFormDataSelected) -> Unit,
    updatePickup: (ShuttleFormDataSelected) -> Unit,
) {
    val tracker: Tracker = koinInject()
    // Seeded once from the chosen pick-up stop's name, or empty. Since remember has no key, later
    // changes to the selection do not reseed it.
    val pickupQuery = remember { mutableStateOf(selectedData.pickUpStop?.name ?: "") }
    val dropoffQuery = remember { mutableStateOf(selectedData.dropoffStop?.name ?: "") }
    // An empty string means no error; the pick-up field maps it to null so that no error shows.
    val error = remember { mutableStateOf("") }
    // Decides which stop list, if any, is showing; typing into a field switches it to that field.
    val focus = remember { mutableStateOf<SearchFocus?>(SearchFocus.None) }
    // Keyed on the incoming options, so a new option list in the selection replaces this local
    // copy and its counts.
    val options = remember(selectedData.passengerOptions) { selectedData.passengerOptions.toMutableStateList() }
    ScreenScaffold(title = stringResource(2131951841), onBack = upNavigation, snackbarsHostState = snackBarHost) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(LocalAppSpacing.current.m),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s),
        ) {
            CaptionText(stringResource(2131951825))
            val onOption = PassengerOptionSelectedHandler(options, bookingHandler, selectedData)
            // Each passenger type shows the count of the first option of that type, or 0 when no
            // option matches.
            state.passengers.forEach { passenger ->
                val count = options.firstOrNull { it.typeOfPassenger.value == passenger.passengerType }?.count ?: 0
                val onCount = PassengerOptionsHandler(onOption, passenger)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    StringText(passenger.description, Modifier.weight(1f))
                    // The decrement is skipped at 0, so the count never goes below 0. From a count
                    // of 2, it tracks the change and reports 1.
                    IconButton(onClick = { if (count > 0) DecrementPassengerHandler(tracker)(passenger.passengerType, count).also { onCount(count - 1) } }) { Text("-") }
                    StringText(count.toString())
                    // There is no upper bound here. It tracks with the count before the change,
                    // then reports count + 1.
                    IconButton(onClick = { IncrementPassengerHandler(tracker)(passenger.passengerType, count); onCount(count + 1) }) { Text("+") }
                }
            }
            DecoratedTextField(
                value = pickupQuery.value,
                onValueChange = { QueryChangeHandler(pickupQuery)(it); focus.value = SearchFocus.SearchBarPickUp },
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(2131951824),
                error = error.value.ifEmpty { null },
            )
            // The pick-up list renders only while the pick-up field has focus, filtered by that
            // field's current text.
            if (focus.value == SearchFocus.SearchBarPickUp) {
                val onStop = StopSelectedHandler(selectedData, bookingHandler, onSearchQueryChange, tracker, pickupQuery, error, focus)
                StopList(state.pickUpLocations, pickupQuery.value, onStop)
            }
            // Stays disabled while the selection has no pick-up stop.
            DecoratedTextField(
                value = dropoffQuery.value,
                onValueChange = { QueryChangeHandler(dropoffQuery)(it); focus.value = SearchFocus.SearchBarDropoff },
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(2131951822),
                enabled = selectedData.pickUpStop != null,
            )
            if (focus.value == SearchFocus.SearchBarDropoff) {
                StopList(state.dropoffLocations, dropoffQuery.value, DestinationSelectedHandler(selectedData, bookingHandler, tracker, dropoffQuery, focus))
            }
            CaptionText(stringResource(2131951821))
            // With no departure chosen yet, both the shown date and time fall back to the current
            // moment, read again on each recomposition. Only a plain departure is offered.
            DepartureDateTimePicker(
                departureDateTime = selectedData.departure ?: OffsetDateTime.now(),
                time = selectedData.departure ?: OffsetDateTime.now(),
                departureLimits = DateTimePickerDepartureLimits(),
                arrivalLimits = DateTimePickerArrivalLimits(),
                list = listOf(DepartureType.DEPARTURE),
                isEnabled = true,
                onDismiss = {},
                onSelectedDateTime = DateSelectionHandler({}, updatePickup, selectedData),
            )
            PrimaryButton(
                Modifier.fillMaxWidth(),
                stringResource(2131951828),
                InvokeWithStateLambda(StopPickerClickHandler(tracker, selectPlan), selectedData),
                isLoading = state.isLoading,
            )
        }
    }
}

/** The stops whose name or city holds the typed text; a click picks one. */
@Composable
private fun StopList(stops: List<StopResource>, query: String, onStop: (StopResource) -> Unit) {
    // A stop matches when its name or city contains the trimmed query, ignoring case. A stop with
    // both values null never shows, and an empty query lists every stop that has a name or city.
    stops.filter { it.name?.contains(query.trim(), true) == true || it.city?.contains(query.trim(), true) == true }.forEach { stop ->
        StringText(stop.name.orEmpty(), Modifier.fillMaxWidth().clickable { onStop(stop) }.padding(LocalAppSpacing.current.s))
    }
}
