/*
 * Sets, reads and clears one list of zone payment methods; the read returns a nullable list.
 */
package app.payment

import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods

interface ZonePaymentMethodStore {
    fun setPaymentMethods(paymentMethods: List<ZonePaymentMethodWithPaymentMethods>)
    fun getPaymentMethods(): List<ZonePaymentMethodWithPaymentMethods>?
    fun clearPaymentMethods()
}
