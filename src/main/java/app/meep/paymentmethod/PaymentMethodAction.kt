/*
 * Defines the set of payment-method events that PaymentMethodActionHandler dispatches: navigation,
 * adding a card, dialogs, alerts, load timing, and the outcomes of deleting or setting a default.
 * Because the interface is sealed, a when over it can cover every case without an else branch.
 */
package app.meep.paymentmethod

import app.meep.domain.common.state.Error
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod

sealed interface PaymentMethodAction{
    data object NavigateToLogin: PaymentMethodAction
    data class AddCard(val zonePaymentMethod: ZonePaymentMethod) :
        PaymentMethodAction
    data class NavigateToRenrinexDetail(val paymentMethod: PaymentMethod, val zonePaymentMethod: ZonePaymentMethod) :
        PaymentMethodAction
    data object ShowZoneChangeDialog: PaymentMethodAction

    data class ShowAlert(val message: String) : PaymentMethodAction
    /**
     * timeMillis is passed unchanged to the handler's loading-finished callback.
     */
    data class PaymentMethodsLoadingFinished(val timeMillis: Long) :
        PaymentMethodAction
    /**
     * isRenrinex defaults to false, so the deletion tracking event is skipped unless set.
     */
    data class PaymentMethodDeletedSuccessfully(val isRenrinex: Boolean = false) : PaymentMethodAction
    data class PaymentMethodDeleteError(val paymentMethod: PaymentMethod, val error: Error) :
        PaymentMethodAction
    /**
     * Unlike in PaymentMethodDeleteError, paymentMethod may be null here.
     */
    data class PaymentMethodSetAsDefaultError(val paymentMethod: PaymentMethod?, val error: Error) :
        PaymentMethodAction
}
