/*
 * Shows a Compose payment-methods web view in a BaseActivity. Its address is the "URL" intent
 * extra joined onto the configured base URL. The URL config, store and tracking service are
 * injected lazily through Koin. The back and error handlers are built with this activity.
 */
package app.meep.webview.paymentMethods

import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import config.UrlConfig
import org.koin.android.ext.android.inject
import paymentui.PaymentMethodsWebView
import store.PaymentMethodsStore
import tracking.TrackingService
import urls.joinUrl

class PaymentMethodsWebViewActivity : BaseActivity() {
    private val urlConfig: UrlConfig by inject()
    private val paymentMethodsStore: PaymentMethodsStore by inject()
    private val trackingService: TrackingService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // A missing "URL" extra gives an empty url string instead of failing.
            val url = intent.getStringExtra("URL")
            // This is false when the extra is absent.
            val isNewRenrinex = intent.getBooleanExtra("IS_NEW_RENRINEX", false)

            PaymentMethodsWebView(
                // The extra holds a path relative to the configured base URL
                url = url?.let { urlConfig.baseUrl().joinUrl(it) } ?: "",
                isNewRenrinex = isNewRenrinex,
                paymentMethodsStore = paymentMethodsStore,
                onBack = PaymentMethodsBackHandler(this),
                onError = PaymentMethodsErrorHandler(this),
            )
        }
    }
}
