/*
 * Adapts a method-taking click handler into a no-argument callback that always passes its stored
 * method.
 */
package payment.methods.ui

import app.meep.domain.models.paymentmethod.ZonePaymentMethod

class ZonePaymentMethodClickHandler(
    private val onClick: ZoneMethodClickHandler,
    private val method: ZonePaymentMethod
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(method)
    }
}
