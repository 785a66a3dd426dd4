/*
 * Hosts the profile web page inside the base WebView activity and declares functions marked for
 * JavaScript calls. logoutApp moves logout onto the main thread through LogoutRunnable, and
 * logEvent forwards events to EventTracker. Closing the screen starts
 * logoutRepository.onProfileClosed on the IO dispatcher. A back press first steps back through the
 * WebView history.
 */
package app.common.profile.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import web.ToolbarNavigationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import web.BaseWebViewActivity
import web.MenuItemClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import web.EventTracker

class ProfileWebViewActivity : BaseWebViewActivity() {

    private val logoutRepository: LogoutRepository by viewModel()

    private val tracker: EventTracker by inject()

    /**
     * Built once when the activity object is created, so url and onCreate load the same address.
     */
    private val profileUrl = "${environment().baseUrl()}auth/profile/"

    override val url: String get() {
        return profileUrl
    }

    @JavascriptInterface
    fun logoutApp() {
        // JavaScript interface calls arrive off the main thread
        Handler(Looper.getMainLooper()).post(LogoutRunnable(this))
    }

    /**
     * This one-argument overload passes null properties, so the page can log an event without
     * extra data.
     */
    @JavascriptInterface
    fun logEvent(event: String) {
        tracker.track(event, null)
    }

    @JavascriptInterface
    fun logEvent(event: String, properties: String?) {
        tracker.track(event, properties)
    }

    override fun finish() {
        // The launched call is not awaited, and super.finish runs right away. GlobalScope keeps
        // the coroutine from being tied to this activity's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            logoutRepository.onProfileClosed()
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this))
        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))
        loadUrl(profileUrl, true)
    }

    /**
     * The activity finishes only when the WebView has no history left, and that also triggers
     * onProfileClosed.
     */
    override fun onBackPressedWebView() {
        tracker.trackBackPressed()
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            finish()
        }
    }
}
