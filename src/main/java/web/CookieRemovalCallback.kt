package web

import android.webkit.ValueCallback
import app.logging.AppLogger

/**
 * Answer of CookieManager.removeAllCookies: whether any cookie was removed.
 */
class CookieRemovalCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        AppLogger.instance.debug("Webview: cookies removed: $value")
    }
}
