/*
 * Builds Koin injection parameters in a fixed order: the token wrapped as ZonePaymentMethodToken,
 * then the enabled flag.
 */
package app.paymentmethods.webview

import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import org.koin.core.parameter.parametersOf

class ZoneTokenProvider(private val token: String, private val enabled: Boolean) {
    operator fun invoke() = parametersOf(
        ZonePaymentMethodToken(token), enabled
    )
}
