/*
 * Composes the zone payment web view for a signed-in user and finds the WebView it puts in the
 * activity's view tree. Through the Robolectric shadow it checks the last URL loaded and that an
 * Authorization header came with it. It then calls the page's JavaScript bridge twice with the
 * same success answer. While a page on another host is current, the navigator's up count stays at
 * zero. Once the zone page is loaded again, the count becomes one. Sign-up has to finish before
 * setContent, since the session supplies both the URL and the header.
 */
package app.paymentmethods.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.di.definitions.Flavor
import app.start.RecordingNavigator
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import app.start.signUpAndSignIn
import app.theme.AppThemeContent
import drarador.ActionHandler
import drarador.UpReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZonePaymentWebViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Searches depth first. It returns the view itself if it is a WebView; otherwise it returns
     * the first WebView found among a ViewGroup's children, in child order. It returns null for a
     * leaf that is neither.
     */
    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    @Test
    fun theCreditCardPageLoadsWithTheSessionAndItsAnswerClosesIt() {
        // runBlocking holds the test until the session exists, so the screen composed next can
        // build the authenticated load.
        runBlocking { signUpAndSignIn("webcard@example.org") }
        val navigator = RecordingNavigator()
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent { ZonePaymentWebView(ZonePaymentMethodToken("zpm-madrid-credit-card"), false, UpReference(navigator), ActionHandler(navigator)) }
            }
        }
        // Waiting for idle lets composition attach the WebView and issue its first load before the
        // shadow is read.
        compose.waitForIdle()
        // The !! fails the test at once if composition produced no WebView.
        val view = compose.activity.window.decorView.webView()!!
        val web = shadowOf(view)
        // The zone's page for the wallet's credit card item, under the back end's base URL, with the session's token.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.matches(Regex("${System.getProperty(Flavor.BASE_URL_PROPERTY)}wui/\\w+/paymentmethods/zpm-madrid-credit-card")))
        // The token has to be longer than the bare "Bearer " prefix, so an empty token fails. The
        // header map is the failure message.
        assertTrue(web.lastAdditionalHttpHeaders.toString(), web.lastAdditionalHttpHeaders["Authorization"]!!.length > "Bearer ".length)
        // A page on another host reaches no bridge: the screen stays.
        val zonePage = web.lastLoadedUrl
        // The shadow records this as lastLoadedUrl, so the bridge call below runs with a foreign
        // host as the current page.
        view.loadUrl("https://pay.example.org/cards")
        (web.getJavascriptInterface("AndroidApp") as PaymentMethodsJsBridge).loadPaymentMethodList("SUCCESS")
        compose.waitForIdle()
        // Zero ups means the answer from the foreign page was dropped and the screen did not
        // close.
        assertEquals(0, navigator.ups)
        // Reloads the URL saved above, so the next bridge answer comes from the zone's own page
        // again.
        view.loadUrl(zonePage)
        // The page answers through its bridge that the card was added: the screen closes.
        (web.getJavascriptInterface("AndroidApp") as PaymentMethodsJsBridge).loadPaymentMethodList("SUCCESS")
        compose.waitForIdle()
        assertEquals(1, navigator.ups)
    }
}
