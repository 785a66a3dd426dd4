/*
 * Builds a dialog for choosing how many passengers of each type will travel. showPassengerDialog
 * hosts PassengerList in a full-width rounded surface. PassengerList copies the incoming options
 * into a snapshot state list and hands that list to a single PassengerSelectionHandler. It then
 * renders one counter row per passenger, and each row reads its count back from the same list. The
 * apply button gives the caller a plain copy of the current selections.
 */
package app.ferry.tickets

import app.meep.domain.models.Passenger
import app.meep.domain.models.PassengerOptions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import androidx.compose.material3.Surface
import androidx.compose.foundation.shape.RoundedCornerShape
import counter.CounterRow
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.ui.buttons.button

@Composable
private fun PassengerList(
    onClose: () -> Unit,
    options: List<PassengerOptions>?,
    onApply: (List<PassengerOptions>) -> Unit,
    passengers: List<Passenger>,
) {
    // Keyed on options, so when the caller passes a different list, a fresh copy replaces this one
    // and any unapplied edits are dropped; a null list starts the selection empty.
    val passengerSelections = remember(options) {
        options?.toMutableStateList() ?: mutableStateListOf()
    }
    run {
        // Keyed on the state list so the handler always mutates the very list the rows read; each
        // mutation there recomposes the rows with their new counts.
        val selectionHandler = remember(passengerSelections) {
            PassengerSelectionHandler(passengerSelections)
        }
        Column {
            LazyColumn {
                items(passengers) { passenger ->
                    PassengerRow(
                        passenger = passenger,
                        options = passengerSelections.find { it.typeOfPassenger.value == passenger.passengerType },
                        handler = selectionHandler
                    )
                }
            }
            // The selection confirmed, as the card form's button does (PassengerCardContent).
            button(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.change_sign_1), onClick = { onApply(passengerSelections.toList()) })
        }
    }
}

@Composable
private fun PassengerRow(
    passenger: Passenger,
    options: PassengerOptions?,
    handler: PassengerSelectionHandler
) {
    // A passenger type with no entry in the selections shows 0, which matches the handler removing
    // any entry whose count reaches zero.
    CounterRow(
        text = passenger.description,
        count = options?.count ?: 0,
        onChanged = PassengerCountChangeHandler(handler, passenger),
    )
}

@Composable
@Suppress("LongParameterList")
public fun showPassengerDialog(
    passengers: List<Passenger>,
    options: List<PassengerOptions>?,
    applyClick: (List<PassengerOptions>) -> Unit,
    onClose: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Turning off the platform default width lets the surface span the screen, less the theme's m
    // spacing on each side.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppSpacing.current.m),
            shape = RoundedCornerShape(6.dp),
            color = LocalAppColors.current.materialColors.surface,
        ) {
            PassengerList(
                onClose = onClose,
                onApply = applyClick,
                options = options,
                passengers = passengers
            )
        }
    }
}

/** One passenger type's counter row, by the name its wrapper calls (`PassengerRowWrapper`). */
@Composable
internal fun passengerRow(passenger: Passenger, options: PassengerOptions?, handler: PassengerSelectionHandler) =
    PassengerRow(passenger, options, handler)
