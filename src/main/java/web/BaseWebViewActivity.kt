package web

/**
 * A web screen whose page is its [url]; [loadUrl] loads it, with the signed-in session's token when asked. Written from its
 * callers (ProfileWebViewActivity, PreferencesActivity, the card web views).
 */
abstract class BaseWebViewActivity : BaseWebActivity() {
    abstract val url: String

    fun loadUrl(url: String, withSession: Boolean) {
        val token = if (withSession) {
            org.koin.core.context.GlobalContext.get().get<app.auth.AccessTokenStore>().getToken()?.token
        } else null
        if (token != null) mWebView.loadUrl(url, mapOf("Authorization" to "Bearer $token")) else mWebView.loadUrl(url)
    }
}
