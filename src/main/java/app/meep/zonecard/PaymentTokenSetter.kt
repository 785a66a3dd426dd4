/*
 * Writes the chosen payment method token into shared state. PurchaseZoneCardAction reads that same
 * state when a purchase starts, so it gets the latest selection.
 */
package app.meep.zonecard

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class PaymentTokenSetter(
    private val tokenState: MutableState<PaymentMethodToken>
) : Function1<PaymentMethodToken, Unit> {
    override fun invoke(token: PaymentMethodToken) {
        tokenState.value = token
    }
}
