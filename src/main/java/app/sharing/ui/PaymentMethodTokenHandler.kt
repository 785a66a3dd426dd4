/*
 * Callback that stores each selected payment method token into the shared MutableState, replacing
 * the previous value.
 */
package app.sharing.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.PaymentMethodToken

internal class PaymentMethodTokenHandler(
    private val state: MutableState<PaymentMethodToken>,
) : (PaymentMethodToken) -> Unit {
    override operator fun invoke(token: PaymentMethodToken) {
        state.value = token
    }
}
