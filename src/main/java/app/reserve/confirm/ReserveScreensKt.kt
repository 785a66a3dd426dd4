/*
 * Shows a QR scanner whose scanned text is submitted as a reservation, with a full-screen spinner
 * while the view model's state is Resource.Loading. The view model plays two roles: its state
 * drives the spinner, and its one-off commands, handled through bindCommands, pass a successful
 * Reserve to startTrip or an insufficient-balance message to the caller, or show an error
 * snackbar. Each scan is tracked, then submitCode is called in a coroutine launched on the view
 * model's ioCoroutineScope. The scanner's info overlay offers a retry button only when tripId is
 * positive.
 */
package app.reserve.confirm

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.common.state.Resource
import app.snackbar.rememberSnackbarHostState
import app.favourites.actions.CodeScannerRoute
import app.favourites.actions.CodeScannerView.rememberCodeScannerState
import app.meep.domain.models.reserve.Reserve
import app.meep.format.ErrorMessageMapper.getErrorMessage
import kotlinx.coroutines.launch
import app.dialog4.bindCommands
import app.tracking.events.QrScan
import app.tracking.events.QrScanClose
import app.tracking.events.QrScanRoute
import app.ui.buttons.button
import app.ui.PrimaryText
import app.ui.StringText
import app.theme.AppTheme

@Composable
internal fun ReserveTripScreen(
    viewModel: ReserveStateHolder,
    tripId: Int?,
    reservableCompanyZoneLegId: String?,
    onBack: () -> Unit,
    writeCodeClick: () -> Unit,
    startTrip: (Reserve) -> Unit,
    onInsufficientBalanceError: (String) -> Unit,
) {
    // Tracker for QrScanRoute; it records the scan event and the close events from system back and
    // the overlay's close button.
    val analytics = app.meep.format.rememberTracker(QrScanRoute)
    val context = LocalContext.current
    val scannerState = rememberCodeScannerState()
    // This host is shared by the scanner and the command handler, so scanner errors and
    // reservation errors show in the same snackbar host.
    val snackbarHostState = rememberSnackbarHostState()
    // The value is read again on each recomposition; only the Loading case is checked below.
    val reserveResource = viewModel.state.collectAsState().value

    // Success is the only command that leads to startTrip; the other three commands either pass a
    // message up or show a snackbar.
    bindCommands(viewModel) { command ->
        when (command) {
        is ReserveCommand.Success -> startTrip(command.reserve)

        is ReserveCommand.InsufficientBalanceError -> onInsufficientBalanceError(command.message)

        is ReserveCommand.ErrorPaymentNotFound -> snackbarHostState.showError(context.getString(R.string.payment_not_found_error_state_secondary_text))

        is ReserveCommand.Error -> {
            // Turns the error object into a localized message using the current context.
            val snackBarMessage = command.error.getErrorMessage(context)
            snackbarHostState.showError(snackBarMessage)
        }
        }
    }

    // Handles system back so the close event is tracked first; the scanner's onDismiss calls
    // onBack directly, without tracking.
    BackHandler {
        analytics.trackEvent(QrScanClose.instance)
        onBack()
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The scanned text is sent as the vehicle's code, with reservableCompanyZoneLegId (empty
        // for none) as the leg to reserve.
        CodeScannerRoute(
            codeScannerState = scannerState,
            snackbarsHostState = snackbarHostState,
            errorMessage = stringResource(R.string.error_text),
            permissionDeniedMsg = stringResource(R.string.scan_qr),
            onDismiss = onBack,
            onTextScanned = { reserveToken ->
                analytics.trackSimpleEvent(QrScan)
                viewModel.ioCoroutineScope.launch {
                    submitCode(viewModel, reserveToken, reservableCompanyZoneLegId.orEmpty())
                }
            },
            showExitDialog = writeCodeClick,
            infoContent = {
                InsufficientBalanceContent(
                    tripId = tripId,
                    onBack = {
                        analytics.trackEvent(QrScanClose.instance)
                        onBack()
                    },
                    onRetry = writeCodeClick,
                )
            },
        )

        // This layer is declared after the scanner in the same Box, so it is drawn on top and its
        // surface-coloured background hides the scanner while loading.
        if (reserveResource is Resource.Loading) {
            val colors = AppTheme.colors.materialColors
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.surface),
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * Info overlay passed to the scanner: a close button in the top end corner, a centred title and
 * explanation, and an optional retry button at the bottom that calls onRetry.
 */
@Composable
private fun InsufficientBalanceContent(
    tripId: Int?,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // onBack here is the lambda from ReserveTripScreen that tracks QrScanClose before leaving.
        IconButton(
            onClick = onBack,
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        // The 70 dp side margins keep the text in a narrow centred column, and the 72 dp top
        // margin places it below the close button.
        Column(
            modifier = Modifier
                .padding(start = 70.dp, top = 72.dp, end = 70.dp),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PrimaryText(
                text = stringResource(R.string.no_code),
                color = AppTheme.colors.textInverse,
            )
            StringText(
                text = stringResource(R.string.reserve_scan_card_text),
                color = AppTheme.colors.textInverse,
                textAlign = TextAlign.Center,
            )
        }
        // A null or non-positive id, such as 0 or -1, hides the retry button, while an id of 7
        // shows it.
        if (tripId != null && tripId > 0) {
            button(
                text = stringResource(id = R.string.retry_trip),
                onClick = onRetry,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 44.dp,
                    )
                    .align(Alignment.BottomCenter),
            )
        }
    }
}
