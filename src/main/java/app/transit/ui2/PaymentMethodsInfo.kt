/*
 * Describes payment data as either an insertion-ordered set of available payment method types or
 * None.
 */
package app.transit.ui2

import app.meep.domain.models.paymentmethod.PaymentMethodType
import java.util.LinkedHashSet

sealed interface PaymentMethodsInfo {
    data class AvailablePaymentMethodsInfo(val availablePaymentMethods: LinkedHashSet<PaymentMethodType>) : PaymentMethodsInfo
    data object None : PaymentMethodsInfo
}
