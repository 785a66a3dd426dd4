/*
 * Opens a web page whose path comes from a navigation argument and is appended to the configured
 * base URL. The page's script can report analytics through the two exposed logEvent methods. The
 * overridden url is empty, and the page is loaded from onCreateWebView instead.
 */
package app.common.mycard.ui

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import j8.MeepWebViewActivityArgs
import kotlinx.coroutines.launch
import web.BaseWebViewActivity
import web.MenuItemClickListener
import org.koin.android.ext.android.inject
import td.WebViewTracker
import java.io.File

class MeepWebViewActivity : BaseWebViewActivity() {
    // region Navigation
    private val args: MeepWebViewActivityArgs by navArgs()
    // endregion Navigation

    override val url: String
        get() = ""

    override fun onClosePressedScreen() {
        finish()
    }

    override fun onBackPressedWebView() {
        analytics.trackBack()

        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            finish()
        }
    }

    // region Analytics
    private val analytics by inject<WebViewTracker>()

    override fun onCreateWebView(cacheDir: File) {
        super.onCreateWebView(cacheDir)

        // The base URL and the path are joined with no separator added, so one of them must supply
        // the slash.
        lifecycleScope.launch {
            val path = args.path
            loadWebUrl(webConfig().baseUrl() + path)
        }
    }

    /**
     * Script calls with one argument reach this overload and send a null value; calls with two
     * arguments reach the next one.
     */
    @JavascriptInterface
    fun logEvent(event: String) {
        analytics.trackEvent(event, null)
    }

    @JavascriptInterface
    fun logEvent(event: String, valueString: String) {
        analytics.trackEvent(event, valueString)
    }
    // endregion Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))
    }
}
