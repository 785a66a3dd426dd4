package drarador

import androidx.activity.ComponentActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.compose.rememberNavController
import app.bottomnav.IntentNavigation
import app.meep.domain.common.state.Resource
import app.meep.zonecard2.ZoneCardLinker
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import app.theme.AppThemeContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinContext
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import paymentcards.source.PaymentMethodDataSource
import java.time.format.DateTimeFormatter

/** A linked bank card (the provisioning-SDK card) seen from the wallet: `DialogRoute.talvoriaCard`'s card registration screen. */
@RunWith(RobolectricTestRunner::class)
class TalvoriaCardRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theWalletsLinkedBankCardShowsItsNumberAndExpiry() {
        val koin = GlobalContext.get()
        runBlocking { signUpAndSignIn("linkedcard@example.org") }
        val linked = runBlocking { koin.get<ZoneCardLinker>().linkZoneCard("zpm-barcelona-talvoria-card", "4111111111111111") }
        val expiry = (linked as Resource.Success).data.cardData!!.expirationDate.format(DateTimeFormatter.ofPattern("MM/yy"))
        // The wallet's row of Barcelona's bank card method, as the back end lists it (the cache the load answers from is
        // shared with the app's own loads: read until it holds Barcelona's).
        val methods = koin.get<PaymentMethodDataSource>()
        val row = awaitOnMain {
            (runBlocking { methods.setPaymentMethodEnabled("BARCELONA", true) } as? Resource.Success)?.data
                ?.firstOrNull { it.zonePaymentMethod.token.value == "zpm-barcelona-talvoria-card" && it.paymentMethods.isNotEmpty() }
        }
        lateinit var navigator: PopupWalletNavigator
        compose.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    // The popup wallet's NavHost and navigator, as DraraDorHost joins them.
                    val navController = rememberNavController()
                    val helper = IntentNavigation(koinInject(), LocalContext.current, koinInject())
                    navigator = remember { PopupWalletNavigator(navController, helper, {}, {}) }
                    NavHostContentLambda(navController, koinViewModel(), navigator, emptyList())()
                }
            }
        }
        compose.waitForIdle()
        // The wallet's tap on the card (ZonePaymentNavGraph's PaymentMethodSelectionLambda) opens its route.
        compose.runOnUiThread { PaymentMethodSelectionLambda(navigator)(row.paymentMethods.single(), row.zonePaymentMethod) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Pass card data").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodesWithText("4111111111111111").fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithText(expiry).fetchSemanticsNodes().size)
    }
}
