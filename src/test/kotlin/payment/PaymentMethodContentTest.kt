package payment

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import app.start.signUpAndSignIn
import app.theme.AppThemeContent
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import paymentcards.source.PaymentMethodDataSource

/** The itinerary's payment method selector (PaymentMethodContent): the user's default card, and the popup wallet to change it. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodContentTest {
    @get:Rule
    val compose = createComposeRule()

    private fun awaitText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theSelectorShowsTheDefaultCardAndOpensThePopupWallet() {
        runBlocking { signUpAndSignIn("selector@example.org") }
        runBlocking { GlobalContext.get().get<PaymentMethodDataSource>().getPaymentMethodDetails("12345678", "zpm-madrid-transport-card") }
        compose.setContent {
            KoinContext(GlobalContext.get()) { AppThemeContent { PaymentMethodContent(companyZoneIds = emptyList(), loggedIn = true, onPaymentReady = {}) } }
        }
        awaitText("Transport card 12345678")
        // Its change button opens the popup wallet (drarador.DraraDorHost): the zone's payment methods with the user's card.
        compose.onNode(hasClickAction()).performClick()
        awaitText("Payment method type card zaldevex")
    }
}
