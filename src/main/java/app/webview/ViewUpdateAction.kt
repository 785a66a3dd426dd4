/*
 * Wraps an action in a lambda that passes each WebView straight to it.
 */
package app.webview

import android.webkit.WebView

private fun ViewUpdateAction(action: (WebView) -> Unit): (WebView) -> Unit = { view ->
    action(view)
}
