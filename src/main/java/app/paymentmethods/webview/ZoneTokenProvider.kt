package app.paymentmethods.webview

import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import cache.CacheKeys

class ZoneTokenProvider(private val token: String, private val enabled: Boolean) {
    operator fun invoke() = CacheKeys.PaymentWebViewToken(
        ZonePaymentMethodToken(token), enabled
    )
}
