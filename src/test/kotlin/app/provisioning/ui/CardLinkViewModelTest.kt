/*
 * Signs up a user, takes CardLinkViewModel from Koin and waits on the main thread until its state
 * settles. The settled state must be the error that carries the load-failed string resource.
 */
package app.provisioning.ui

import app.meep.R
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardLinkViewModelTest {
    @Test
    fun aZoneWithoutTheBankCardMethodEndsTheLoadingInAnError() {
        // Madrid's payment methods (seed) hold no TALVORIA_CARD, so the card's lookup fails.
        runBlocking { signUpAndSignIn("nolink@example.org") }
        val viewModel: CardLinkViewModel = GlobalContext.get().get()
        // takeIf maps Idle and Loading to null, so the lambda yields a state only once loading has
        // ended in some other state.
        val state = awaitOnMain { viewModel.state.value.takeIf { it != CardLinkState.Idle && it != CardLinkState.Loading } }
        assertEquals(CardLinkState.Error(R.string.load_failed_please_retry), state)
    }
}
