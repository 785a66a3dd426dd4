/*
 * Two Compose tests bring up the travel card purchase form for a signed-in user and wait for its
 * "How many" label. One reaches the form through the nav graph's AddTravelCard start route. The
 * other uses ScreenStateComposable, fed with a state holder the test sets. The strings given to
 * TicketPurchaseItem are the texts the nodes are found by. Each test signs in its own user.
 */
package ticketpurchase

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.dialog2.TwoButtonDialogItem
import app.navigation.NavGraphBuilderAction
import app.navigation.TravelCardRoute
import app.search.flow.TravelCardNavigateToSignInLambda
import app.start.OwnBackendTest
import app.start.RecordingNavigator
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import app.snackbar.rememberSnackbarHostState
import app.theme.AppThemeContent
import app.tickets.purchase.ScreenStateComposable
import app.tickets.purchase.TicketPurchaseViewModel.TicketPurchaseState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The travel card graph's purchase (TravelCardRoute.AddTravelCard -> OnboardingDestination -> purchaseScaffold): the zone's products load into its form. */
@RunWith(RobolectricTestRunner::class)
class TravelCardPurchaseRouteTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theGraphsPurchaseRouteShowsThePurchaseForm() {
        runBlocking { signUpAndSignIn("travelcard@example.org") }
        // "Product" and "How many" are the labels the form renders and the test later finds.
        val item = TicketPurchaseItem("Hola BCN", "Pick", "", "Product", "Product", "Tickets", "How many")
        // Starts the product load before composing, so the route finds the item already loading.
        item.onRetry()
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    val nav = rememberNavController()
                    val dialog = TwoButtonDialogItem("", "", "", "", {}, {})
                    // The builder gets no-op callbacks, a recording navigator for sign-in and a
                    // dialog with empty texts, so nothing navigates away from the route.
                    NavHost(nav, TravelCardRoute.AddTravelCard.route,
                        builder = NavGraphBuilderAction({}, TravelCardNavigateToSignInLambda(RecordingNavigator()), nav, item, dialog, {}))
                }
            }
        }
        // waitUntil throws after 10 seconds if the label never appears, and that is how this test
        // fails.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("How many").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The purchase's other starter, ScreenStateComposable: composed, it loads the zone's products itself and shows the form. */
    @Test
    fun theScreenStateLoadsTheProductsAndShowsTheForm() {
        runBlocking { signUpAndSignIn("travelcard2@example.org") }
        val item = TicketPurchaseItem("Hola BCN", "Pick", "", "Product", "Product", "Tickets", "How many")
        // The screen reads its state from this holder, not from the view model, so the test later
        // copies the view model's Success into it.
        val flow = mutableStateOf<TicketPurchaseState>(TicketPurchaseState.Loading)
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    // ScreenStateComposable yields a composable that takes the snackbar host
                    // state; it is invoked here with a remembered one.
                    ScreenStateComposable(item, flow, rememberCoroutineScope(), {}, LocalContext.current)(rememberSnackbarHostState())
                }
            }
        }
        // The view model is the item's own, loaded by the composed screen; the wait ends once it
        // reports Success.
        flow.value = awaitOnMain { item.viewModel.state.value as? TicketPurchaseState.Success }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("How many").fetchSemanticsNodes().isNotEmpty() }
        // The zone's product picked from the dropdown becomes the selection, shown in the field once the menu closes.
        compose.onAllNodesWithText("Product")[0].performTouchInput { click() }
        compose.onNodeWithText("Hola Barcelona 48h").performClick()
        compose.waitForIdle()
        // Once the menu has closed, the name exists only if the field shows it as the selection.
        compose.onNodeWithText("Hola Barcelona 48h").assertExists()
    }
}
