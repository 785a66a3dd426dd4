/*
 * Composes TicketCancelScreen for a signed-in user, waits for its cancel button, and cancels the
 * listed ticket through the confirmation dialog. The screen's callbacks are no-ops and sign-in
 * goes to a recording navigator, so the test only sees what the screen itself renders.
 */
package ticketpurchase2

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.search.flow.TravelCardNavigateToSignInLambda
import app.start.OwnBackendTest
import app.start.RecordingNavigator
import app.start.signUpAndSignIn
import app.theme.AppThemeContent
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The travel card's ticket list (its graph's TravelCardRoute.List): the user's Hola BCN ticket, cancelled through its dialog. */
@RunWith(RobolectricTestRunner::class)
class TicketCancelScreenTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theCardsTicketIsListedThenCancelled() {
        runBlocking { signUpAndSignIn("ana@example.org") }
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent { TicketCancelScreen({}, {}, {}, {}, TravelCardNavigateToSignInLambda(RecordingNavigator())) }
            }
        }
        // The cancel button appears only once the list has loaded; waitUntil fails the test after
        // 10 seconds.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bcn route cancel action cta").fetchSemanticsNodes().isNotEmpty() }
        // The ticket's row shows the quantity and the product name.
        compose.onNodeWithText("1x Hola BCN 48h").assertExists()
        compose.onNodeWithText("Bcn route cancel action cta").performClick()
        // Approving the dialog is what starts the cancellation.
        compose.onNodeWithText("Two button dialog approve").performClick()
        // The button vanishing shows the reloaded ticket is no longer cancelable.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bcn route cancel action cta").fetchSemanticsNodes().isEmpty() }
    }
}
