package app.lottery.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.meep.deeplink.NavRoute
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.search.flow.LotteryToMainReference
import app.search.flow.NavigateRootActionLambda
import app.search.flow.NavigateSettingsActionLambda
import app.search.flow.LotteryUpReference
import app.start.OwnBackendTest
import app.start.RecordingNavigator
import app.start.signUpAndSignIn
import app.theme.AppThemeContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import remote.api.PaymentMethodApi

/** The home graph's ScreenRoute.lottery (its content ServicesComposable composes LotteryNavHost): without a card it asks for one; with one, the draws and their results. */
@RunWith(RobolectricTestRunner::class)
class LotteryNavHostTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    private fun shows(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theLotteryAsksForACardThenShowsTheDrawAndItsResults() {
        runBlocking { signUpAndSignIn("ana@example.org") }
        val navigator = RecordingNavigator()
        var withCard by mutableStateOf(false)
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                // Keyed by the card: the screen opened anew once it is saved.
                AppThemeContent {
                    key(withCard) {
                        LotteryNavHost(LotteryUpReference(navigator), LotteryToMainReference(navigator), NavigateRootActionLambda(navigator), NavigateSettingsActionLambda(navigator))
                    }
                }
            }
        }
        // No card: its add-card button opens the wallet.
        shows("Meep parkings lottery error dismiss")
        compose.onNodeWithText("Meep parkings lottery error dismiss").performClick()
        assertEquals(listOf<NavRoute>(NavRoute.DialogRoute.wallet), navigator.routes)
        // With a card: this month's draw in progress, November's won (seed) and October's not.
        runBlocking { GlobalContext.get().get<PaymentMethodApi>().updateTorbeRa("zpm-madrid-transport-card", "1234567890") }
        withCard = true
        shows("Lottery participations")
        shows("Meep parkings lottery status information")
        compose.onNodeWithText("Meep parkings lottery status not drawn").assertExists()
    }
}
