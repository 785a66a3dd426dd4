/*
 * Keeps zone payment methods in memory. Setting replaces the whole list, and get returns the last
 * list set, or null before any set or after a clear.
 */
package app.payment.zones

import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.payment.ZonePaymentMethodStore

class ZonePaymentMethodsHolder: ZonePaymentMethodStore {
    /**
     * Null means nothing is stored, which differs from an empty list that was set explicitly.
     */
    private var zonePaymentMethods: List<ZonePaymentMethodWithPaymentMethods>? = null

    override fun setPaymentMethods(zonePaymentMethodsWithPaymentMethods: List<ZonePaymentMethodWithPaymentMethods>) {
        zonePaymentMethods = zonePaymentMethodsWithPaymentMethods
    }

    override fun getPaymentMethods(): List<ZonePaymentMethodWithPaymentMethods>? {
        return zonePaymentMethods
    }

    override fun clearPaymentMethods() {
        zonePaymentMethods = null
    }
}
