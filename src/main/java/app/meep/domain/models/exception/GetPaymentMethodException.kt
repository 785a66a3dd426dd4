/*
 * Sealed hierarchy of payment method lookup failures, so a when over it can cover every case.
 */
package app.meep.domain.models.exception

import app.meep.domain.models.paymentmethod.PaymentMethod

sealed class GetPaymentMethodException : Exception() {

    object NotFound : GetPaymentMethodException()
    object NotLogged : GetPaymentMethodException()
    object Unknown : GetPaymentMethodException()
    /**
     * Unlike the singleton cases, it carries a payment method for the caller to inspect.
     */
    data class ValidMethodNotFound(val paymentMethod: PaymentMethod) : GetPaymentMethodException()
}
