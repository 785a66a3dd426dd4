package app.booking.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.PaymentMethodToken

/**
 * Lambda for handling payment token changes.
 * Updates the local state when the payment method changes.
 */
class PaymentTokenSetter(
    val tokenState: MutableState<PaymentMethodToken>,
) : Function1<PaymentMethodToken, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(value: PaymentMethodToken) {
        // Writing the state triggers recomposition of the readers, including the submit button's
        // enabled flag.
        tokenState.value = value
        return
    }
}
