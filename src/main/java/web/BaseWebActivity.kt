package web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.di.definitions.defaultFlavor

/**
 * The View-era web screens' base: a toolbar over a web view that shows the page the screen loads; back walks the page's
 * history through [onBackPressedWebView]. Written from its callers (FAQsActivity, TermsAndConditionsActivity and the
 * [BaseWebViewActivity]s), with the members they use.
 */
abstract class BaseWebActivity : AppCompatActivity() {
    lateinit var toolbar: Toolbar
    lateinit var mWebView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = Toolbar(this)
        mWebView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            // The page's scripts call the screen's @JavascriptInterface methods (log events, sign out).
            addJavascriptInterface(this@BaseWebActivity, "Android")
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(mWebView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressedWebView()
        })
    }

    /** Back: the page's history first, then the screen closes. */
    open fun onBackPressedWebView() {
        if (mWebView.canGoBack()) mWebView.goBack() else finish()
    }

    /** The toolbar's close: the screen closes. */
    open fun onClosePressedScreen() = finish()

    fun setScreenTitle(title: String) {
        toolbar.title = title
    }

    fun loadWebUrl(url: String) = mWebView.loadUrl(url)

    /** The app's web pages are served beside its back end. */
    fun environment(): WebEnvironment = WebEnvironment

    fun webConfig(): WebEnvironment = WebEnvironment

    object WebEnvironment {
        /** The back end's URL (the build flavor's setting), ending in '/'. */
        fun baseUrl(): String = defaultFlavor.baseUrl.let { if (it.endsWith("/")) it else "$it/" }
    }
}
