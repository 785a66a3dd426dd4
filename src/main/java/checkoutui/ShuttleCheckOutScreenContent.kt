/*
 * Wraps the shuttle checkout inputs in a parameterless composable that passes all eight of them
 * straight to BookingContent.
 */
package checkoutui

import app.tracking.events.Tracker
import app.booking.ui.DispatchAction
import androidx.compose.runtime.Composable
import app.snackbar.SnackbarsHostState
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.shuttle.form.DataModifiedRef
import app.shuttle.form.SubmitLambda
import app.search.flow.ToMainReference

class ShuttleCheckOutScreenContent(
    private val bookingState: BookingUiState,
    private val isActive: Boolean,
    private val snackbarHostState: SnackbarsHostState,
    private val tracker: Tracker,
    private val action: DispatchAction,
    private val toMain: ToMainReference,
    private val dataModified: DataModifiedRef,
    private val submit: SubmitLambda,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The arguments are positional, so this order must stay in step with BookingContent's
        // parameter list.
        BookingContent(
            bookingState,
            isActive,
            snackbarHostState,
            tracker,
            action,
            toMain,
            dataModified,
            submit,
        )
    }
}
