package web

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import authentication.AuthenticationViewModel

/**
 * Base of a page's JavaScript bridge: the web view it is added to and the session it answers for.
 */
open class WebViewBridgeBase(
    protected val webView: WebView,
    protected val authenticationViewModel: AuthenticationViewModel,
) {
    /**
     * Runs [action] on the main thread (a bridge call comes on a binder thread, where the view
     * can't be read), and only while the view shows a page on [pageUrl]'s host.
     */
    protected fun onPageOf(pageUrl: String, action: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (Uri.parse(webView.url.orEmpty()).host == Uri.parse(pageUrl).host) action()
        }
    }
}
