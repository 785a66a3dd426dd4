/*
 * Set of dialog and error states for the payment methods screen, where None means nothing is
 * pending.
 */
package paymentscreen

import app.meep.domain.models.paymentmethod.PaymentMethod

/**
 * Because the interface is sealed, a when over it must cover all six cases or include an else
 * branch.
 */
sealed interface PaymentMethodsUiState {
    data class DeletePaymentMethod(val paymentMethod: PaymentMethod) : PaymentMethodsUiState
    data object RenrinexInfo : PaymentMethodsUiState
    data class DeletePaymentMethodError(val paymentMethod: PaymentMethod) : PaymentMethodsUiState
    data class SetAsDefaultError(val paymentMethod: PaymentMethod) : PaymentMethodsUiState
    data object ZoneChange : PaymentMethodsUiState
    data object None : PaymentMethodsUiState
}
