/*
 * Shows a web page for preferences or provider authorization and forwards analytics events from
 * page script. createIntent stores an optional company id and section as extras. The lazy url
 * reads those extras on first use, which happens when onCreate loads it after base setup. Back
 * presses move through the page history before closing the screen.
 */
package app.common.preferences.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface

import androidx.compose.runtime.b_2

import web.BaseWebViewActivity

import web.MenuItemClickListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.analytics.AnalyticsTracker

import w8.PreferencesViewModel

class PreferencesActivity : BaseWebViewActivity() {

    private val preferencesViewModel by viewModel<PreferencesViewModel>()

    private val analytics by inject<AnalyticsTracker>()

    /**
     * With no company id and a section extra s, this builds base + wui/mymeep/instanceId/s. With
     * company id c, it builds base + auth/providers/instanceId/c, and any section is ignored.
     */
    override val url: String by lazy {
        buildString {
            append(webConfig().baseUrl())

            val instanceId = preferencesViewModel.repository.localDataSource.getInstanceId()
            val companyAuthorizationId = intent.getStringExtra("COMPANY_ZONE_ID")

            val www = if (companyAuthorizationId.isNullOrBlank()) "wui/mymeep" else "auth/providers"

            append("$www/$instanceId")

            if (companyAuthorizationId.isNullOrBlank()) {
                intent.getStringExtra("SECTION")?.let { append("/$it") }
            } else {
                append(
                    "/$companyAuthorizationId"
                )
            }
        }
    }

    /**
     * Both overloads are callable from page script, and this one-argument form logs with a null
     * value.
     */
    @JavascriptInterface
    fun logEvent(event: String) {
        analytics.logEvent(event, null)
    }

    @JavascriptInterface
    fun logEvent(event: String, valueString: String) {
        analytics.logEvent(event, valueString)
    }

    override fun onBackPressedWebView() {
        analytics.trackBack()

        // Finish is called only when the page history has nothing left to go back to.
        if (mWebView.canGoBack()) mWebView.goBack() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))

        loadWebUrl(url)
    }

    companion object {

        fun createIntent(
            context: Context,
            companyAuthorizationId: String? = null,
            section: Int = 0
        ): Intent {
            return Intent(context, PreferencesActivity::class.java).apply {
                putExtra("COMPANY_ZONE_ID", companyAuthorizationId)

                // A section of 0 means none, so no SECTION extra is added and the URL gets no
                // section segment.
                if (section != 0) {
                    putExtra("SECTION", b_2.P(section))
                }
            }
        }
    }
}
