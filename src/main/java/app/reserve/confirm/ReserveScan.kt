/*
 * Composable screen for entering a reserve code by hand. It observes the state holder's state,
 * reacts to each one-off ReserveCommand through bindCommands, and draws ReserveScreenContent
 * inside a menu sheet. An entered code goes to submitCode on the state holder's ioCoroutineScope.
 * The commands that come back arrive through bindCommands, where each branch records a tracking
 * event and then starts the trip, shows a snackbar or passes the message to the caller.
 */
package app.reserve.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.meep.format.rememberTracker
import app.dialog4.bindCommands
import app.dialog4.showMenuSheet
import app.meep.R
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.Reserve
import app.snackbar.rememberSnackbarHostState
import app.tracking.events.QrManualCodeValidationEvent
import app.tracking.events.QrManualError
import app.tracking.events.QrManualOk
import kotlinx.coroutines.launch

@Composable
fun ReserveScanScreen(
    viewModel: ReserveStateHolder,
    titleRes: Int,
    tripId: String,
    startTrip: (reserve: Reserve) -> Unit,
    onBackClick: () -> Unit,
    onInsufficientBalanceError: (text: String) -> Unit,
) {
    val screen = QrManualCodeValidationEvent
    val tracker = rememberTracker(screen = screen)
    val snackbarHostState = rememberSnackbarHostState()
    // Delegated through collectAsState, so each new state recomposes the screen and refreshes both
    // the content and the failure text below.
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    bindCommands(viewModel) { command ->
        when (command) {
            is ReserveCommand.Success -> {
                tracker.trackSimpleEvent(QrManualOk(command.textScannedOrWritten))
                startTrip(command.reserve)
            }
            is ReserveCommand.Error -> {
                tracker.trackSimpleEvent(QrManualError)
                // The snackbar is shown in the composition's scope, so the command handler returns
                // without waiting for it.
                scope.launch {
                    snackbarHostState.showError(
                        message = command.error.getErrorMessage(context)
                    )
                }
            }
            is ReserveCommand.ErrorPaymentNotFound -> {
                tracker.trackSimpleEvent(QrManualError)
                scope.launch {
                    snackbarHostState.showError(context.getString(R.string.payment_not_found_error_state_secondary_text))
                }
            }
            is ReserveCommand.InsufficientBalanceError -> {
                tracker.trackSimpleEvent(QrManualError)
                onInsufficientBalanceError(command.message)
            }
        }
    }

    showMenuSheet(
        title = stringResource(R.string.enter_code_scaffold_title),
        onFirstAction = onBackClick,
        menuState = snackbarHostState,
        analyticsScreen = screen,
        tracker = tracker
    ) {
        ReserveScreenContent(
            resource = state,
            vehicleCode = titleRes,
            f = (state as? Resource.Failure)?.error?.getErrorMessage(context),
            onKeyboardVisibility = { code ->
                viewModel.ioCoroutineScope.launch {
                    submitCode(viewModel, code, tripId)
                }
            }
        )
    }
}
