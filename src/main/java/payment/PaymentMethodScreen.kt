/*
 * Shows a payment-method status for the given zones and login state, and tells the caller through
 * callbacks when a payment can go ahead, is not needed, or needs a login. The view model loads the
 * method and sends back one-shot commands, which are turned into callbacks or into the local
 * login-dialog flag. Two local states hold the cards sheet and the login dialog. Closing the sheet
 * with its first callback, or dismissing the dialog, reloads with the same inputs.
 */
package payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.dialog4.bindCommands
import app.dialog3.TwoButtonAlertDialog
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import paymentmethods.PaymentMethodsEntry
import paymentmethods.PaymentMethods
import app.placeholder.placeholder
import settings.store.SettingsStore
import app.theme.AppTheme
import kotlin.reflect.KClass

@Composable
fun PaymentMethodContent(
    modifier: Modifier = Modifier,
    companyZoneIds: List<CompanyZoneId>? = null,
    loggedIn: Boolean,
    types: List<KClass<out PaymentMethodType>> = listOf(),
    onPaymentReady: (paymentMethodToken: PaymentMethodToken) -> Unit,
    onBack: () -> Unit = {},
    onLogin: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    val viewModel: PaymentMethodViewModel = koinViewModel()
    val paymentMethodsEntry: PaymentMethodsEntry = koinInject()
    val settingsStore: SettingsStore = koinInject()
    val state by viewModel.state.collectAsState()
    val settings by settingsStore.state.collectAsState()
    // Set only by ErrorCommand and cleared by every dialog callback.
    var showLoginDialog by remember { mutableStateOf(false) }

    // Kept across recompositions and starts Hidden. Only navigateToCards makes it Visible.
    var paymentMethodsSheet by remember {
        mutableStateOf<PaymentMethodsSheet>(PaymentMethodsSheet.Hidden)
    }

    // Reloads whenever the settings flag or any of the inputs change
    LaunchedEffect(settings, companyZoneIds, loggedIn, types) {
        // A changed key cancels the running effect and starts a new load. The list keys are
        // compared by equality, so a new but equal list does not restart it.
        viewModel.loadPaymentMethod(companyZoneIds, loggedIn, types)
    }


    // ErrorCommand is not forwarded to the caller. It only raises the local dialog.
    viewModel.bindCommands { command ->
        when (command) {
            PaymentMethodCommand.NotNeededCommand -> onBack()
            PaymentMethodCommand.NotLoggedCommand -> onLogin()
            is PaymentMethodCommand.ValidCommand -> onPaymentReady(command.paymentMethodToken)
            PaymentMethodCommand.ErrorCommand -> { showLoginDialog = true }
        }
    }

    Box {
        // The status view is left out for the not-needed and without-login states. For every other
        // state it is drawn, with a placeholder while the view model reports loading.
        if (state !is PaymentMethodState.NotNeededState &&
            state !is PaymentMethodState.RequiredWithoutLoginState){
            StatusScreen(
                modifier = modifier.padding(
                    horizontal = AppTheme.spacing.l,
                    vertical = AppTheme.spacing.m
                ).placeholder(viewModel.isLoading.value),
                state = state,
                navigateToCards = {
                    onCancel()
                    paymentMethodsSheet = PaymentMethodsSheet.Visible
                })
        }

        if (paymentMethodsSheet == PaymentMethodsSheet.Visible) {
            // A null zone list is passed to the sheet as an empty list.
            paymentMethodsEntry.PaymentMethods(
                companyZoneIds ?: emptyList(),
                {
                    // Reloads before hiding, so a card added in the sheet is picked up. The second
                    // lambda only hides the sheet.
                    viewModel.loadPaymentMethod(companyZoneIds, loggedIn, types)
                    paymentMethodsSheet = PaymentMethodsSheet.Hidden
                },
                { paymentMethodsSheet = PaymentMethodsSheet.Hidden }
            )
        }


        if (showLoginDialog) {
            // Only dismissal reloads. Both buttons route to onAction, which just closes the
            // dialog.
            PaymentDialog(
                onAction = {
                    showLoginDialog = false
                },
                onDismiss = {
                    viewModel.loadPaymentMethod(companyZoneIds, loggedIn, types)
                    showLoginDialog = false
                }
            )
        }
    }
}

@Composable
fun PaymentDialog(
    onAction: () -> Unit,
    onDismiss: () -> Unit
) {
    // The primary and secondary buttons share onAction, so callers cannot tell them apart. Only
    // onDismiss differs.
    TwoButtonAlertDialog(
        title = stringResource(R.string.login_dialog_payment_title),
        message = stringResource(R.string.login_dialog_payment_description),
        primaryText = stringResource(R.string.login_dialog_payment_action),
        secondaryText = stringResource(R.string.cancel),
        onPrimaryButtonClick = onAction,
        onDismiss = onDismiss,
        onSecondaryButtonClick = onAction,
    )
}
