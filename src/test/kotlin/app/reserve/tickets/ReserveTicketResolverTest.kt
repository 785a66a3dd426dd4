package app.reserve.tickets

import app.start.signUpAndSignIn
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.meep.deeplink.DeepLinkResolver
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.domain.models.ticket.ShowTicketArgs
import app.meep.domain.models.paging.Page
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReservePageInfo
import app.meep.domain.models.reserve.ReserveStatus
import app.meep.domain.models.transactionhistory.DateRange
import app.meep.domain.models.triphistory.TripHistoryFilter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import tortaria.TortaRiaLoader
import tripdetail.TripDetailState

@RunWith(RobolectricTestRunner::class)
class ReserveTicketResolverTest {
    private val koin = GlobalContext.get()

    /** Signs up and in the user whose reserves the seed keeps: a finished bus trip and a bus ticket. */
    private suspend fun signIn() {
        val email = "ana@example.org"
        signUpAndSignIn(email)
        withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } }
    }

    @Test
    fun aUsersReservesAreListedAndOpenTheirDetailOrTheirTicket() = runBlocking {
        signIn()
        // The history's first page, newest first, as the Trips tab loads it.
        @Suppress("UNCHECKED_CAST")
        val page = koin.get<TortaRiaLoader>().fetchReserves(TripHistoryFilter(ReserveStatus.ALL, DateRange.TODAY), ReservePageInfo.Page(0)) as Page<Reserve>
        assertEquals(listOf("R-1002", "R-1001"), page.content.map { it.token.value })

        // A finished trip opens its detail; a single bus leg without destination opens its ticket, fetched by its leg token.
        val resolver = ReserveTicketResolver(koin.get())
        assertTrue(resolver.classifyReserve(page.content[1]) is TripDetailState.PastTripDetail)
        val ticket = resolver.classifyReserve(page.content[0]) as TripDetailState.ShowTicket
        assertEquals("TKT-3002-L27-1820", ticket.travelTicket.codifiedTicket)
    }

    @Test
    fun aReserveLinkOpensItsTicket() = runBlocking {
        signIn()
        // The resolver as the main activity builds it; the link carries a leg reserve's token.
        val navState = NavStateViewModel()
        val resolver = DeepLinkResolver(ApplicationProvider.getApplicationContext(), koin.get(), navState, koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        val command = resolver.resolve("app.meep://open/reserve?reserveToken=CZLR-3002", emptyList()) { error(it) }
        assertEquals(NavRoute.ListRoute.showTicket, command?.navCommand)
        assertEquals("TKT-3002-L27-1820", (navState.entries["showTicketArgs"] as ShowTicketArgs).ticketUI?.qrInfo)
    }
}
