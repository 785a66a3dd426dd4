/*
 * Draws the dialog that matches the given ReserveDialogState, or nothing for NoDialog, and routes
 * each button to one of the caller's callbacks. Error states use a two-button alert, and a state
 * with no message gets the generic error title. The on-demand booking state keeps a slider count
 * and an accessibility switch in remembered local state. It passes both values to
 * onBookTransitOnDemand only when the user confirms. This function never changes the state itself,
 * so what closing a dialog does is decided by the callbacks.
 */
package itinerary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.dialog3.TwoButtonAlertDialog
import slider.Slider
import app.ui.StringText
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.toggle.Switch

@Composable
internal fun ReserveStateContent(
    targetState: ReserveDialogState,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onRetry: () -> Unit,
    onAddPaymentMethod: () -> Unit,
    onRenrinexConfirm: () -> Unit,
    onBookTransitOnDemand: (Int, Boolean) -> Unit,
) {
    when (targetState) {
        is ReserveDialogState.NoDialog -> Unit

        is ReserveDialogState.ReserveDialogError.GenericError -> {
            // The generic error offers only retry, so dismissing the dialog and pressing its
            // button both call onConfirm.
            TwoButtonAlertDialog(
                title = stringResource(R.string.ride_params_alert_message_title_error),
                primaryText = stringResource(R.string.all_retry),
                onDismiss = onConfirm,
                onPrimaryButtonClick = onConfirm,
            )
        }

        is ReserveDialogState.ReserveDialogError.PaymentMethodRequired -> {
            // Only the primary button goes on to add a payment method. Dismissing the dialog and
            // pressing the secondary button both cancel.
            TwoButtonAlertDialog(
                title = stringResource(R.string.buy_ticket_dialog_paymentmethod_required_title),
                message = stringResource(R.string.buy_ticket_dialog_paymentmethod_required_subtitle),
                primaryText = stringResource(R.string.buy_ticket_dialog_paymentmethod_required_add_button),
                onDismiss = onCancel,
                onPrimaryButtonClick = onAddPaymentMethod,
                onSecondaryButtonClick = onCancel,
            )
        }

        is ReserveDialogState.ReserveDialogError.ReservationErrorMessage -> {
            // A null message falls back to the generic error title. For example,
            // ReservationErrorMessage(null) shows the same title as GenericError, and both paths
            // call onConfirm.
            val message = targetState.message ?: stringResource(R.string.ride_params_alert_message_title_error)
            TwoButtonAlertDialog(
                title = message,
                primaryText = stringResource(R.string.all_retry),
                onDismiss = onConfirm,
                onPrimaryButtonClick = onConfirm,
            )
        }

        is ReserveDialogState.ReserveDialogError.PreReserveExpiredError -> {
            val message = targetState.message ?: stringResource(R.string.ride_params_alert_message_title_error)
            // An expired pre-reserve routes both dismissal and its primary button to onRetry. The
            // button is labelled with the current and future rides text rather than a retry label.
            TwoButtonAlertDialog(
                title = message,
                primaryText = stringResource(R.string.wallet_go_to_current_and_future_rides),
                onDismiss = onRetry,
                onPrimaryButtonClick = onRetry,
            )
        }

        is ReserveDialogState.RenrinexInfoModal -> {
            // Confirm runs onRenrinexConfirm before onCancel, so the modal closes only after the
            // confirm action has run.
            renrinex.RenrinexInfoModal(
                onMoreInfoClick = {
                    onRenrinexConfirm()
                    onCancel()
                },
                onDismiss = onCancel,
            )
        }

        is ReserveDialogState.BookTransitOnDemand -> {
            // These values are remembered inside this branch, so they survive recomposition while
            // the booking dialog is shown. Once the state leaves this branch they are discarded,
            // and the next booking dialog starts again at 1 and unchecked.
            var sliderValue by remember { mutableIntStateOf(1) }
            var switchValue by remember { mutableStateOf(false) }

            TwoButtonAlertDialog(
                title = stringResource(R.string.transit_demand_booking_modal_title),
                message = stringResource(R.string.transit_demand_booking_modal_subtitle),
                content = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s),
                    ) {
                        // The slider starts at its minimum of 1. Each change writes back to
                        // sliderValue, and the dialog recomposes with the new count.
                        Slider(
                            label = stringResource(R.string.transit_demand_booking_slider_label),
                            value = sliderValue,
                            minValue = 1,
                            onValueChange = { sliderValue = it },
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            StringText(
                                text = stringResource(R.string.transit_demand_booking_accessible_label),
                                color = LocalAppColors.current.textProminent,
                            )
                            // The switch is unchecked by default. Its value is only held here and
                            // is sent along with the slider count when the user confirms.
                            Switch(
                                checked = switchValue,
                                onCheckedChange = { switchValue = it },
                            )
                        }
                    }
                },
                primaryText = stringResource(R.string.transit_demand_booking_modal_confirm_button),
                secondaryText = stringResource(R.string.all_cancel),
                onDismiss = onCancel,
                // Reads the chosen values at click time, not at composition time
                onPrimaryButtonClick = { onBookTransitOnDemand(sliderValue, switchValue) },
                onSecondaryButtonClick = onCancel,
            )
        }
    }
}
