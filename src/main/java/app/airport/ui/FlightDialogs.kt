/*
 * Shows a confirmation dialog for one flight. showFlightDialog binds the flight into the confirm
 * callback and records a ClickPopUpButton event through a tracker remembered for
 * SharedConfirmFlightModal. renderFlightDialog draws a small two-button alert with the flight's
 * row under the message, and only while showDialog is true.
 */
package app.airport.ui

import app.meep.R
import airport.FlightItem
import app.meep.format.rememberTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog3.AlertDialogSize
import app.dialog3.TwoButtonAlertDialog
import app.meep.domain.models.airport.Flight
import app.theme.LocalAppSpacing
import app.tracking.events.ClickPopUpButton
import app.tracking.events.SharedConfirmFlightModal
import app.ui.layout.FixedSpacer

@Composable
fun showFlightDialog(
    flight: Flight,
    showDialog: Boolean,
    onDismissRequest: () -> Unit,
    onConfirm: (Flight) -> Unit,
) {
    val tracker = rememberTracker(SharedConfirmFlightModal)
    // The event is tracked before the caller's onConfirm runs, and the flight is captured here so
    // the dialog's button needs no argument.
    val onConfirmTapped = {
        tracker.trackEvent(ClickPopUpButton)
        onConfirm(flight)
    }
    renderFlightDialog(flight, showDialog, onDismissRequest, onConfirmTapped)
}

@Composable
fun renderFlightDialog(
    flight: Flight,
    showDialog: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // These are resolved before the showDialog check, so they are read on every composition, even
    // while the dialog is hidden.
    val text = stringResource(R.string.are_you_sure_to_select_this_flight)
    val title = stringResource(R.string.select_flight)
    val buttonText = stringResource(R.string.confirm_select_flight)

    // Dismissal and the secondary button share onDismiss, and only the primary button leads to
    // onConfirm.
    if (showDialog) TwoButtonAlertDialog(
        title = title,
        message = text,
        primaryText = buttonText,
        onDismiss = onDismiss,
        onPrimaryButtonClick = onConfirm,
        onSecondaryButtonClick = onDismiss,
        content = {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The spacer and the row padding use the same theme spacing, which keeps the
                // flight row apart from the dialog message.
                FixedSpacer(LocalAppSpacing.current.s)
                FlightItem(
                    Modifier.padding(LocalAppSpacing.current.s),
                    flight
                )
            }
        },
        size = AlertDialogSize.SMALL
    )

}
