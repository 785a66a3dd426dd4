/*
 * Turns on JavaScript in a WebView's settings when invoked.
 */
package app.payment.ui

import android.webkit.WebView

object EnableJsLambda : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        with(view) {
            settings.javaScriptEnabled = true
        }
    }
}
