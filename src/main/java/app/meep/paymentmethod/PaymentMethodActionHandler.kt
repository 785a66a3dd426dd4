/*
 * Turns each PaymentMethodAction into a side effect by routing it to one of the injected
 * callbacks, the tracker or the snackbar host. Navigation and error actions only forward their
 * fields to callbacks. The handler holds only constructor-supplied values, so the outcome depends
 * only on the action and those arguments. Deletion success and alerts are the only cases that show
 * snackbars.
 */
package app.meep.paymentmethod

import android.content.Context
import app.meep.R
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.snackbar.SnackbarsHostState
import app.tracking.events.SnackbarRenrinexDeletedEvent
import app.tracking.events.Tracker
import paymentscreen.SelectZoneIdCallback
import drarador.OpenDefaultPaymentScreenAction
import drarador.ZoneCardSelectedAction
import drarador.ZonePaymentMethodSelectedAction

class PaymentMethodActionHandler(
    private val onEdit: ZonePaymentMethodSelectedAction,
    private val onLogin: OpenDefaultPaymentScreenAction,
    private val messenger: Tracker,
    private val dialogHelper: SnackbarsHostState,
    private val context: Context,
    private val onDeleteError: (PaymentMethod) -> Unit,
    private val onSetDefaultError: (PaymentMethod?) -> Unit,
    private val onCardSelected: ZoneCardSelectedAction,
    private val onZoneChange: () -> Unit,
    private val onLoadingFinished: SelectZoneIdCallback
) {
    /**
     * invoke suspends, so it must be called from a coroutine. The when covers the sealed interface
     * case by case, so each new action type needs its own branch here.
     */
    suspend operator fun invoke(action: PaymentMethodAction) {
        when (action) {
            is PaymentMethodAction.AddCard -> {
                // Only the action's ZonePaymentMethod reaches the onEdit callback.
                onEdit(action.zonePaymentMethod)
            }
            is PaymentMethodAction.NavigateToLogin -> {
                onLogin()
            }
            is PaymentMethodAction.PaymentMethodDeletedSuccessfully -> {
                // Only Renrinex deletions are tracked. The success snackbar below is shown for
                // every deletion.
                if (action.isRenrinex) messenger.trackMarker(SnackbarRenrinexDeletedEvent)
                // The message is read from string resources through the injected Context, so it
                // follows the app's current locale.
                SnackbarsHostState.showSuccess(context.getString(R.string.delete_payment_method_success_message), dialogHelper)
            }
            is PaymentMethodAction.PaymentMethodDeleteError -> {
                onDeleteError(action.paymentMethod)
            }
            is PaymentMethodAction.PaymentMethodSetAsDefaultError -> {
                // A null payment method is forwarded as is.
                onSetDefaultError(action.paymentMethod)
            }
            is PaymentMethodAction.NavigateToRenrinexDetail -> {
                // The payment method and its zone are passed on together, in that order.
                onCardSelected(action.paymentMethod, action.zonePaymentMethod)
            }
            is PaymentMethodAction.ShowAlert -> {
                SnackbarsHostState.showWarning(dialogHelper, action.message)
            }
            is PaymentMethodAction.ShowZoneChangeDialog -> {
                onZoneChange.invoke()
            }
            is PaymentMethodAction.PaymentMethodsLoadingFinished -> {
                // The load time in milliseconds goes to the callback unchanged.
                onLoadingFinished.invoke(action.timeMillis)
            }
        }
    }
}
