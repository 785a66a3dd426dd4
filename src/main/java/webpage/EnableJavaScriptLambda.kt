/*
 * Turns on JavaScript in the settings of a newly created WebView.
 */
package webpage

import android.webkit.WebView

object EnableJavaScriptLambda : (WebView) -> Unit {
    override fun invoke(nativeWebView: WebView) {
        nativeWebView.settings.javaScriptEnabled = true
    }
}
