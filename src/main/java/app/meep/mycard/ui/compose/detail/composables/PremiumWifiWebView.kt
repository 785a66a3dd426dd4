/*
 * Loads a fixed portal page in a WebView. Once that page finishes loading, it injects JavaScript
 * that builds a login form and posts it to a second host. It leaves the screen when back is
 * pressed. The URL feeds rememberWebViewState, the remembered client reacts to page loads, and the
 * WebView ties both together with JavaScript switched on when it is created.
 */
package app.meep.mycard.ui.compose.detail.composables

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

@Composable
fun PremiumWifiWebView(onBackClick: () -> Unit) {
    val url = "https://portal.kaptivium.com/premium"
    val state = rememberWebViewState(url)
    // remember keeps one client instance across recompositions, so the same callback object stays
    // attached to the WebView.
    val webClient = remember {
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Once the portal page has loaded, build and submit the captive portal login form
                if (url==("https://portal.kaptivium.com/premium")) {
                    view.loadUrl(
                        "javascript:(function() { " +
                            "    var form = document.createElement(\"form\");" +
                            "    var element1 = document.createElement(\"input\");" +
                            "    var element2 = document.createElement(\"input\");" +
                            "    var element3 = document.createElement(\"input\");" +
                            "    form.method = \"POST\";" +
                            "    form.action = \"https://captive-portal.peplink.com:8000/portal.cgi\";" +
                            "    element1.name=\"_token\";" +
                            "    element1.value=\"YOUR_PORTAL_TOKEN\";" +
                            "    form.appendChild(element1);" +
                            "    element2.name=\"orig_url\";" +
                            "    element2.value=\"https://www.transit-operator.example/newnetwork\";" +
                            "    form.appendChild(element2);" +
                            "    element3.name=\"command\";" +
                            "    element3.value=\"login\";" +
                            "    form.appendChild(element3);" +
                            "    document.body.appendChild(form);" +
                            "    form.submit();" +
                            "})()"
                    )

                }
            }
        }
    }
    // Zero size and no focus let the page load without taking visible space on screen. JavaScript
    // is enabled in onCreated because the injected javascript: URL only runs with it on.
    WebView(
        state = state,
        modifier = Modifier
            .focusable(enabled = false, interactionSource = null)
            .fillMaxSize(0f)
            .size(0.dp),
        onCreated = { webView -> webView.settings.javaScriptEnabled = true },
        client = webClient
    )
    // Intercepts the system back press while this composable is shown and hands it to onBackClick
    // instead of the default back behavior.
    BackHandler { onBackClick() }
}
