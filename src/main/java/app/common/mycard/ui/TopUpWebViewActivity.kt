/*
 * Runs a top-up or voucher flow in a web page. The top-up method argument picks a path from the
 * current zone and a payment method token, and the path is appended to the base URL. The page's
 * script can report analytics. It can also signal a change to payment methods, which raises a load
 * counter and refreshes both the payment method data and the card data.
 */
package app.common.mycard.ui

import af.PaymentMethodsUpdater
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import kotlinx.coroutines.launch
import web.BaseWebViewActivity
import web.MenuItemClickListener
import org.koin.android.ext.android.inject
import td.WebViewTracker
import app.common.mycard.ui.ZoneProvider
import java.io.File

class TopUpWebViewActivity : BaseWebViewActivity() {
    override fun onBackPressedWebView() {
        analytics.trackBack()

        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            finish()
        }
    }

    // region Zone
    private val zone by inject<ZoneProvider>()
    // endregion Zone

    override fun onClosePressedScreen() {
        finish()
    }

    // region Analytics
    private val analytics: WebViewTracker by inject()
    // endregion Analytics

    protected val presenter by inject<PaymentMethodsUpdater>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))
    }

    @JavascriptInterface
    override fun loadPaymentMethodList() {
        super.loadPaymentMethodList()
        // Count the load, then refresh the dependent data
        val counter = presenter.loadCounter
        // Adds one to the stored count before both refreshers run; for example, a count of 3
        // becomes 4.
        counter.setLoadCount(counter.getLoadCount() + 1)
        presenter.paymentMethodsRefresher.refresh()
        presenter.myCardRefresher.refresh()
    }

    @JavascriptInterface
    fun logEvent(event: String) {
        analytics.trackEvent(event, null)
    }

    @JavascriptInterface
    fun logEvent(event: String, valueString: String) {
        analytics.trackEvent(event, valueString)
    }

    override fun onCreateWebView(cacheDir: File) {
        super.onCreateWebView(cacheDir)

        // Since the URL is built in the lifecycle scope, a load still pending when the activity is
        // destroyed is cancelled with the scope.
        lifecycleScope.launch {
            val method = args.topUpMethod

            // For example, zone "z1" and token "t9" give "wui/z1/topup/t9" for CREDIT_CARD and
            // "wui/z1/voucher/t9" for VOUCHER.
            val path = method.getUrl(zone.currentZoneId(), args.paymentMethodToken)
            loadWebUrl(webConfig().baseUrl() + path)
        }
    }

    // region Navigation
    private val args: TopUpWebViewActivityArgs by navArgs()
    // endregion Navigation
    enum class TopUpMethod {
        VOUCHER {
            override fun getUrl(zoneId: String, paymentMethodToken: String): String {
                return "wui/$zoneId/voucher/$paymentMethodToken"
            }
        },
        CREDIT_CARD {
            override fun getUrl(zoneId: String, paymentMethodToken: String): String {
                return "wui/$zoneId/topup/$paymentMethodToken"
            }
        }
        ;

        // Each constant supplies its own path, and the compiler requires any new constant to
        // implement this method.
        abstract fun getUrl(zoneId: String, paymentMethodToken: String): String
    }

    override val url: String
        get() = ""
}
