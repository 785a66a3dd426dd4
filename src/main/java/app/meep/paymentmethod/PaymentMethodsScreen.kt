/*
 * Connects PaymentMethodListViewModel to the Compose payment methods screen. Each command from the
 * view model becomes a navigation callback, an error callback, a snackbar or an analytics event. A
 * resume effect reloads the list through refresh(). A launched effect shows queued payment errors
 * as snackbars and removes entries from the queue as it goes.
 */
package app.meep.paymentmethod

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.dialog4.bindCommands
import app.lifecycle.ResumeEffect
import errors.PaymentErrorQueue
import errors.PaymentErrorQueue.PaymentErrorType
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.koinInject
import drarador.OpenDefaultPaymentScreenAction
import drarador.ZoneCardSelectedAction
import drarador.ZonePaymentMethodSelectedAction
import app.snackbar.SnackbarsHostState
import app.tracking.events.Tracker
import paymentscreen.SelectZoneIdCallback

@Composable
fun PaymentMethodsScreen(
    viewModel: PaymentMethodListViewModel,
    analytics: Tracker,
    errorQueue: PaymentErrorQueue = koinInject(),
    snackbarsHostState: SnackbarsHostState,
    onPaymentMethodCallback: ZonePaymentMethodSelectedAction,
    onDefaultPaymentMethodCallback: ZoneCardSelectedAction,
    onAddPaymentMethodCallback: OpenDefaultPaymentScreenAction,
    showZoneChangeDialog: () -> Unit,
    paymentMethodDeleteError: (PaymentMethod) -> Unit,
    paymentMethodSetAsDefaultError: (PaymentMethod) -> Unit,
    testTagsAsResourceId: SelectZoneIdCallback
) {
    val context = LocalContext.current

    // Commands not matched below fall into the empty else branch and are ignored.
    viewModel.bindCommands {
        when (it) {
            is ShowCardDetails -> onPaymentMethodCallback.invoke(ZonePaymentMethodSelectedAction.Params(it.card))
            is ShowSetDefaultConfirmationDialog -> onDefaultPaymentMethodCallback.invoke(ZoneCardSelectedAction.Params(it.card))

            is ShowZoneChangeDialog -> showZoneChangeDialog.invoke()
            is ShowDeletePaymentMethodDialog -> onAddPaymentMethodCallback.invoke()

            is ShowGenericErrorMessage -> {
                // Without a payment method only the generic snackbar can be shown; with one, the
                // error type picks the delete or set-as-default callback, and any other type shows
                // nothing.
                if (it.paymentMethod == null) {
                    snackbarsHostState.showError(context.getString(Res.string.screen_paymentmethodlist_error_generic))
                } else {
                    when (it.errorType) {
                        is PaymentMethodsError.DeleteError -> paymentMethodDeleteError.invoke(it.paymentMethod)
                        is PaymentMethodsError.SetAsDefaultError -> paymentMethodSetAsDefaultError.invoke(it.paymentMethod)
                        else -> Unit
                    }
                }
            }

            is PaymentMethodCompleted -> {
                // isDelete decides which of the two analytics events is tracked for a completed
                // change.
                if (it.isDelete) {
                    analytics.trackCreditCardDeleted()
                } else {
                    analytics.trackCreditCardDefaultSet()
                }
            }

            is PaymentMethodAction.PaymentMethodsLoadingFinished -> analytics.trackPaymentMethodsLoadingFinished(
                loadTime = it.loadTime
            )

            is PaymentMethodSelected -> {
                // A single selection tracks two events, the form event first and then the
                // selection event, both for the same payment method.
                analytics.trackPaymentMethodForm(it.paymentMethod)
                analytics.trackPaymentMethodSelected(it.paymentMethod)
            }

            else -> {}
        }
    }

    // refresh is passed as a function reference, so ResumeEffect can reload the list without
    // holding any state of its own.
    ResumeEffect(
        viewModel = viewModel,
        onRefresh = viewModel::refresh
    )

    // Keyed on the view model, so the collection restarts only when a different view model is
    // passed in.
    LaunchedEffect(viewModel) {
        // The queue's list is turned into a flow of the items it holds at collection time;
        // collectLatest cancels the handling of one item when the next item arrives.
        errorQueue.errors.asFlow().collectLatest {
            val message = context.getString(it.label)
            // Card errors are shown as errors, everything else as a confirmation
            if (it == PaymentErrorType.CreditCardError) {
                snackbarsHostState.showError(message)
            } else {
                snackbarsHostState.showSuccess(message)
            }
            // Removes the last entry in the queue once the snackbar call returns.
            errorQueue.errors.removeLastOrNull()
        }
    }
}
