/*
 * Orders payment methods so that default ones come before non-default ones.
 */
package app.meep.zonecard2

import app.meep.domain.models.paymentmethod.PaymentMethod

public class DefaultPaymentMethodComparator<T> : Comparator<PaymentMethod> {

    public override fun compare(a: PaymentMethod, b: PaymentMethod): Int {
        // Passing b before a reverses the natural false-before-true order, so isDefault true sorts
        // first.
        return compareValues(b.isDefault, a.isDefault)
    }
}
