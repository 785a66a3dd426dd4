package web

import android.webkit.WebView
import authentication.AuthenticationViewModel

/**
 * Base of a page's JavaScript bridge: the web view it is added to and the session it answers for.
 */
open class WebViewBridgeBase(
    protected val webView: WebView,
    protected val authenticationViewModel: AuthenticationViewModel,
)
