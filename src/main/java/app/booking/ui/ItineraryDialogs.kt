/*
 * Builds the booking flow's dialogs from resource strings and theme illustrations, and leaves
 * every button's effect to the callbacks the caller passes in. ConfirmationDialog and
 * PassengerFields share AlertContent's full-screen layout on the theme's surface color, while
 * ErrorDialog uses TwoButtonAlertDialog instead.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog3.TwoButtonAlertDialog
import app.dialog4.AlertContent
import app.search.flow.NavigateCurrentLocationAction
import app.search.flow.NavigateRefreshReference
import app.theme.AppTheme

/**
 * A null text falls back to a default summary resource; the cancel button runs onConfirmation and
 * the primary button runs action.
 */
@Composable
fun ConfirmationDialog(
   text: String?,
    onConfirmation: NavigateRefreshReference,
   action: SearchResultAction

   ) {
    AlertContent(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.materialColors.surface),
        title = stringResource(2131952734),
        summary =  text ?: stringResource(2131952733),
        illustration = AppTheme.illustrations.billBlue,
        cancelButtonText = stringResource(2131952732),
        primaryButtonText = stringResource(2131952731),
        onCancelClick = onConfirmation,
        onPrimaryButtonClick = action
    )
}

/**
 * Both buttons run the same onReserveClick, and onDismiss is empty, so closing the dialog any
 * other way does nothing.
 */
@Composable
internal fun ErrorDialog(
    onReserveClick: OnReserveClickLambda,
) {
    TwoButtonAlertDialog(
        title = stringResource(2131952740),
        message = stringResource(2131952739),
        illustration = AppTheme.illustrations.bookingError,
        secondaryText = stringResource(2131952738),
        onDismiss = {},
        onPrimaryButtonClick = onReserveClick,
        onSecondaryButtonClick = onReserveClick,
    )
}

/**
 * Same layout as ConfirmationDialog, but every text comes fixed from resources and none can be
 * overridden.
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
        title = stringResource(2131952751),
        summary = stringResource(2131952750),
        illustration = AppTheme.illustrations.peopleBlue,
        cancelButtonText = stringResource(2131952749),
        primaryButtonText = stringResource(2131952748),
        onCancelClick = onCancel,
        onPrimaryButtonClick = onConfirm
    )
}
