package app.meep.vtc

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.meep.deeplink.DeepLinkResolver
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.Reserve
import app.reserve.tickets.TicketLookup
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import app.theme.AppThemeContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The taxi's status screen (ListRoute.vtcRealtime) from its reserve link: its status and addresses, then cancelled from its dialog. */
@RunWith(RobolectricTestRunner::class)
class TaxiRealtimeScreenTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theReserveLinkOpensTheTaxiWhichIsCancelled() {
        val koin = GlobalContext.get()
        // The seed keeps this user's booked taxi R-1401 (leg reserve CZLR-3401, Madrid Taxi).
        val command = runBlocking {
            signUpAndSignIn("taxi@example.org")
            withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } }
            DeepLinkResolver(ApplicationProvider.getApplicationContext(), koin.get(), NavStateViewModel(), koin.get(), koin.get(), koin.get(),
                koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
                .resolve("app.meep://open/reserve?reserveToken=R-1401", emptyList()) { error(it) }
        }
        assertEquals(NavRoute.ListRoute.vtcRealtime, command?.navCommand)
        assertEquals(listOf("CZLR-3401"), command?.args)
        var left = false
        val fragment = FragmentActivity()
        compose.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    TripScreen("CZLR-3401", fragment.supportFragmentManager, { left = true }, {}, {}, {})
                }
            }
        }
        // The trip's status (the back end's ACCEPTED) and its drop-off; cancel asks, confirmed the taxi is cancelled and the screen left.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("ACCEPTED").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Atocha", substring = true).assertExists()
        // The button lies in the sheet below its peek: clicked through its semantics, as a scrolled-to tap.
        compose.onNodeWithText("Trip Status Screen primary button").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Trip Status Screen confirm dialog").fetchSemanticsNodes().size == 4 }
        compose.onAllNodesWithText("Trip Status Screen confirm dialog")[3].performClick()
        awaitOnMain { left.takeIf { it } }
        val reserve = runBlocking { koin.get<TicketLookup>().lookupTicket("R-1401") } as Resource.Success
        assertEquals(Reserve.State.Cancelled, reserve.data.state)
    }
}
