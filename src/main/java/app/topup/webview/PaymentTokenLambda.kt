/*
 * Supplies Koin parameters lazily: the token string wrapped in PaymentMethodToken at position 0
 * and the ActionState at position 1, rebuilt on each call.
 */
package app.topup.webview

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.meep.domain.models.paymentmethod.PaymentMethodToken

internal class PaymentTokenLambda(
    private val paymentMethodToken: String,
    private val authenticationViewModel: ActionState
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
        parametersOf(PaymentMethodToken(paymentMethodToken), authenticationViewModel)
}
