/*
 * Signs the on-demand user in, waits up to 20 seconds for a non-null auth state, then cancels the
 * leg reserve through the use case taken from Koin. The cancel is confirmed by looking up the
 * parent ticket, which must now be Cancelled. A second cancel on the same leg must come back as a
 * Failure.
 */
package app.meep.reserve2

import app.auth.AuthRepository
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.Reserve
import app.reserve.tickets.TicketLookup
import app.start.OwnBackendTest
import app.start.signUpAndSignIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A leg reserve's cancel (ReserveLegUseCase from Koin): the seed's on-demand trip by its leg reserve CZLR-3301. */
@RunWith(RobolectricTestRunner::class)
class ReserveLegUseCaseTest : OwnBackendTest() {
    @Test
    fun cancelsTheLegsReserveOnce() = runBlocking {
        val koin = GlobalContext.get()
        signUpAndSignIn("ondemand@example.org")
        // withTimeoutOrNull returns null after 20 seconds instead of throwing, so a slow sign-in
        // shows up only as a later assertion failing.
        withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } }
        val useCase = koin.get<ReserveLegUseCase>()
        assertTrue(useCase.reserveLeg("CZLR-3301") is Resource.Success)
        // The cast throws if the lookup did not succeed, which fails the test before the state
        // check.
        val reserve = koin.get<TicketLookup>().lookupTicket("R-1301") as Resource.Success
        assertEquals(Reserve.State.Cancelled, reserve.data.state)
        // Cancelled already: the back end refuses a second one.
        assertTrue(useCase.reserveLeg("CZLR-3301") is Resource.Failure)
    }
}
