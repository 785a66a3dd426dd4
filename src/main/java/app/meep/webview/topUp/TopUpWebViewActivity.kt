/*
 * Opens a Compose top-up web view at the configured base URL followed by a path built from the
 * top-up method, the session's zone id and a payment method token. The method and token come from
 * intent extras and the zone from the injected session store. Back presses go to a handler built
 * with this activity.
 */
package app.meep.webview.topUp

import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import config.UrlConfig
import org.koin.android.ext.android.inject
import session.SessionStore
import topupui.TopUpWebView

class TopUpWebViewActivity : BaseActivity() {
    private val sessionStore: SessionStore by inject()
    private val urlConfig: UrlConfig by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Anything other than "VOUCHER", including a missing extra, means credit card
            val topUpMethod =
                intent.getStringExtra("TOP_UP_METHOD").let { method ->
                    when (method) {
                        "VOUCHER" -> TopUpMethod.VOUCHER
                        else -> TopUpMethod.CREDIT_CARD
                    }
                }
            val zoneId = sessionStore.zoneSource.zoneId()
            // A missing token becomes empty, so the path ends in a slash, for example zone "z1"
            // gives "wui/z1/topup/".
            val paymentMethodToken = intent.getStringExtra("PAYMENT_METHOD_TOKEN") ?: ""

            val topUpUrl = topUpMethod.getUrl(zoneId, paymentMethodToken)

            // Plain concatenation adds no separator between the base URL and the path.
            TopUpWebView(
                url = urlConfig.baseUrl() + topUpUrl,
                onBack = TopUpBackHandler(this),
            )
        }
    }

    /**
     * Each constant supplies its own path, so zone "z1" and token "t9" give "wui/z1/voucher/t9"
     * for VOUCHER and "wui/z1/topup/t9" for CREDIT_CARD.
     */
    enum class TopUpMethod {
        VOUCHER {
            override fun getUrl(
                zoneId: String,
                paymentMethodToken: String,
            ): String {
                return "wui/$zoneId/voucher/$paymentMethodToken"
            }
        },
        CREDIT_CARD {
            override fun getUrl(
                zoneId: String,
                paymentMethodToken: String,
            ): String {
                return "wui/$zoneId/topup/$paymentMethodToken"
            }
        };

        abstract fun getUrl(
            zoneId: String,
            paymentMethodToken: String,
        ): String
    }
}
