/*
 * Each test first sets the stored profile locale to MADRID, which then appears as the path segment
 * after "wui/" in the expected URLs. The Compose screen and the activity are found to load base
 * URL + "wui/MADRID/" + a page for the method + the token. The web client and the JavaScript
 * bridge are driven directly, with hand-made requests and loadUrl calls, to check what they emit.
 */
package app.topup.webview

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.auth.UserProfileStore
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.webview.topUp.TopUpWebViewActivity
import app.di.definitions.Flavor
import app.theme.AppThemeContent
import androidx.lifecycle.viewModelScope
import authentication.AuthenticationViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import navigation.UpReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The card's web top-up (DialogRoute.topUpWenView): the zone's voucher page for the card opens; back, with no page history, closes it. */
@RunWith(RobolectricTestRunner::class)
class TopUpScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Depth-first over the view tree: returns the view itself if it is a WebView, else the first
     * WebView found among its children in order, or null if there is none.
     */
    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun theVoucherPageOpensForTheCardAndBackClosesIt() {
        runBlocking { GlobalContext.get().get<UserProfileStore>().updateLocale("MADRID") }
        // Counts UpReference calls; exactly one is expected after the single back click.
        var closed = 0
        compose.setContent {
            // KoinContext gives the composition the same global container the test uses, so the
            // screen's injected objects share its state.
            KoinContext(GlobalContext.get()) { AppThemeContent { TopUpScreen("pm-1", TopUpMethod.VOUCHER, UpReference { closed++ }) } }
        }
        compose.onNodeWithText("Title top up").assertExists()
        val web = compose.activity.window.decorView.webView()!!
        // Robolectric's shadow records the last loadUrl; for VOUCHER and token pm-1 that is base +
        // "wui/MADRID/voucher/pm-1".
        assertEquals(System.getProperty(Flavor.BASE_URL_PROPERTY) + "wui/MADRID/voucher/pm-1", shadowOf(web).lastLoadedUrl)
        // The first clickable node is taken as the back control; the page has no history, so the
        // click reaches UpReference.
        compose.onAllNodes(hasClickAction())[0].performClick()
        assertEquals(1, closed)
    }

    /** The View-era entry (app.meep.webview.topUp.TopUpWebViewActivity): the card's credit card top-up page from its extras. */
    @Test
    fun theTopUpActivityOpensTheCardsCreditCardPage() {
        runBlocking { GlobalContext.get().get<UserProfileStore>().updateLocale("MADRID") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), TopUpWebViewActivity::class.java)
            .putExtra("TOP_UP_METHOD", "CREDIT_CARD").putExtra("PAYMENT_METHOD_TOKEN", "pm-2")
        ActivityScenario.launch<TopUpWebViewActivity>(intent).use { scenario ->
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val web = activity.window.decorView.webView()!!
                assertEquals(System.getProperty(Flavor.BASE_URL_PROPERTY) + "wui/MADRID/topup/pm-2", shadowOf(web).lastLoadedUrl)
            }
        }
    }

    /** The top-up page's client: an image of the page that fails to load (not its main frame) brings up no incomplete-payment dialog. */
    @Test
    fun aFailedImageOfThePageShowsNoIncompletePaymentDialog() {
        runBlocking { GlobalContext.get().get<UserProfileStore>().updateLocale("MADRID") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), TopUpWebViewActivity::class.java)
            .putExtra("TOP_UP_METHOD", "CREDIT_CARD").putExtra("PAYMENT_METHOD_TOKEN", "pm-3")
        ActivityScenario.launch<TopUpWebViewActivity>(intent).use { scenario ->
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val client = TopUpWebViewClient(mutableStateOf(false), "", activity, UpReference { }, mutableStateOf<WebView?>(null))
                val image = object : WebResourceRequest {
                    override fun getUrl(): Uri = Uri.parse(System.getProperty(Flavor.BASE_URL_PROPERTY) + "logo.png")
                    // false marks the request as a sub-resource of the page, the case that must
                    // not raise the dialog.
                    override fun isForMainFrame(): Boolean = false
                    override fun isRedirect(): Boolean = false
                    override fun hasGesture(): Boolean = false
                    override fun getMethod(): String = "GET"
                    override fun getRequestHeaders(): MutableMap<String, String> = mutableMapOf()
                }
                client.onReceivedError(WebView(activity), image, null)
                // Runs any committed fragment transaction now, so a dialog shown by the error
                // would already be found by tag.
                activity.supportFragmentManager.executePendingTransactions()
                assertEquals(null, activity.supportFragmentManager.findFragmentByTag("DialogHelper"))
            }
        }
    }

    /** The page's bridge (AndroidApp): a page on another host finishes no top-up; the top-up page's own host does. */
    @Test
    fun onlyAPageOnTheTopUpHostReachesTheBridge() {
        runBlocking { GlobalContext.get().get<UserProfileStore>().updateLocale("MADRID") }
        val viewModel = GlobalContext.get().get<TopUpViewModel> { parametersOf(PaymentMethodToken("pm-4"), TopUpMethod.VOUCHER) }
        val events = mutableListOf<TopUpEvent>()
        // Events are collected on the view model's own scope into the list checked below.
        viewModel.command.onEach { events += it }.launchIn(viewModel.viewModelScope)
        val web = WebView(compose.activity)
        // Applying the setup lambda to the WebView is what registers the "AndroidApp" interface;
        // the cast fails if another object was registered under that name.
        WebViewSetupLambda(mutableStateOf(null), viewModel, GlobalContext.get().get<AuthenticationViewModel>())(web)
        val bridge = shadowOf(web).getJavascriptInterface("AndroidApp") as TopUpWebAppInterface
        // A page on a different host: the bridge call made while it is loaded must emit nothing.
        web.loadUrl("https://pay.example.org/voucher/pm-4")
        bridge.loadPaymentMethodList("SUCCESS")
        // Lets any event the call emitted be collected before the list is checked.
        compose.waitForIdle()
        assertTrue(events.isEmpty())
        // The view model's own URL puts the WebView on the top-up host, so the same call now emits
        // exactly one Finish.
        web.loadUrl(viewModel.url)
        bridge.loadPaymentMethodList("SUCCESS")
        compose.waitForIdle()
        assertEquals(listOf(TopUpEvent.Finish), events)
    }
}
