/*
 * Shows the purchase confirmation dialog with two buttons. Each button logs its event on a tracker
 * remembered for the PurchaseConfirmation screen and then runs its callback.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.search.flow.NavigateBackLambda
import app.tracking.events.PurchaseConfirmation
import app.meep.format.rememberTracker
import app.dialog4.TwoButtonDialogWithDescription

@Composable
fun showPassengerDialog(
    state: NavigateToRouteLambda,
    onDismiss: NavigateBackLambda
) {
    val presenter = rememberTracker(screen = PurchaseConfirmation)

    // The arguments are positional: title, body, the two button labels, a fixed integer, then the
    // two actions. The route callback goes with the primary event and the back callback with the
    // secondary event.
    TwoButtonDialogWithDescription(
        stringResource(R.string.generic_confirmbuy),
        stringResource(R.string.ferrybuy_confirm_body),
        stringResource(R.string.button_buy),
        stringResource(R.string.button_back),
        2131231452,
        DismissAndInvokeAction(presenter, state),
        ConfirmAndInvokeAction(presenter, onDismiss)
    )
}
