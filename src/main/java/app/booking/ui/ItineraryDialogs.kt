package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog3.TwoButtonAlertDialog
import app.alert.AlertContent
import app.search.flow.NavigateCurrentLocationAction
import app.search.flow.NavigateRefreshReference
import app.theme.AppTheme

/**
 * Full-screen confirmation. When text is null, the message falls back to the default string
 * resource.
 */
@Composable
fun ConfirmationDialog(
   text: String?,
    onConfirmation: NavigateRefreshReference,
   action: SearchResultAction

   ) {
    // The cancel button is wired to onConfirmation and the confirm button to action. Both are
    // passed straight through without being wrapped.
    AlertContent(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.materialColors.surface),
        titleRes = stringResource(2131952734),
        textRes =  text ?: stringResource(2131952733),
        icon = AppTheme.illustrations.billBlue,
        cancelTextRes = stringResource(2131952732),
        onConfirmTextRes = stringResource(2131952731),
        onCancel = onConfirmation,
        onConfirm = action
    )
}

/**
 * Error dialog whose two buttons both invoke onReserveClick. Whichever button is pressed, the same
 * handler runs.
 */
@Composable
fun ErrorDialog(
    onReserveClick: OnReserveClickLambda,
) {
    TwoButtonAlertDialog(
        titleRes = stringResource(2131952740),
        textRes = stringResource(2131952739),
        icon = AppTheme.illustrations.bookingError,
        cancelTextRes = stringResource(2131952738),
        onConfirm = onReserveClick,
        onCancel = onReserveClick,
    )
}

/**
 * Full-screen prompt about passenger fields, with separate cancel and confirm navigation
 * callbacks.
 */
@Composable
fun PassengerFields(
    onCancel: NavigateRefreshReference,
    onConfirm: NavigateCurrentLocationAction
)
{
    AlertContent(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.materialColors.surface),
        titleRes = stringResource(2131952751),
        textRes = stringResource(2131952750),
        icon = AppTheme.illustrations.peopleBlue,
        cancelTextRes = stringResource(2131952749),
        onConfirmTextRes = stringResource(2131952748),
        onCancel = onCancel,
        onConfirm = onConfirm
    )
}
