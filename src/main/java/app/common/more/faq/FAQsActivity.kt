/*
 * Shows the FAQ web page in the device language, logging a start event on each resume and a back
 * event on each back press. Back steps through the page history and closes the screen only when no
 * history is left.
 */
package app.common.more.faq

import android.os.Bundle
import app.meep.R
import web.ToolbarNavigationListener
import web.BaseWebActivity
import web.MenuItemClickListener
import org.koin.android.ext.android.inject
import web.FaqTracker
import java.util.Locale

class FAQsActivity : BaseWebActivity() {

    override fun onBackPressedWebView() {
        tracker.trackEvent("menu_faq_back")
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            finish()
        }
    }

    // region Analytics
    private val tracker by inject<FaqTracker>()
    // endregion Analytics

    // FAQ page in the device language
    private val faqUrl by lazy {
        // The URL is built once for each activity instance, from the language code of the default
        // locale.
        val locale = Locale.getDefault()
        "https://help.example/faqs-${locale.language}/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this))

        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))

        setScreenTitle(getString(R.string.faqs))
        loadWebUrl(faqUrl)
    }

    override fun onResume() {
        super.onResume()
        tracker.trackEvent("menu_faq_start")
    }
}
