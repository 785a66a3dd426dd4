/*
 * Shows the terms page whose URL the caller passes in the intent extras. Back steps through the
 * page history and closes the screen only when none is left. Start and back events go to the legal
 * tracker.
 */
package app.common.more.termsandconditions

import android.os.Bundle
import app.meep.R
import web.ToolbarNavigationListener
import web.BaseWebActivity
import web.MenuItemClickListener
import org.koin.android.ext.android.inject
import web.LegalTracker

class TermsAndConditionsActivity : BaseWebActivity() {

    override fun onBackPressedWebView() {
        tracker.trackEvent("menu_legal_back")
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            finish()
        }
    }

    // region Analytics
    private val tracker by inject<LegalTracker>()
    // endregion Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this))

        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))

        setScreenTitle(getString(R.string.terms_conditions))
        // Throws at once if the launching intent has no "tc_url" string extra.
        loadWebUrl(requireNotNull(intent?.extras?.getString("tc_url")))
    }

    override fun onResume() {
        super.onResume()
        tracker.trackEvent("menu_legal_start")
    }
}
