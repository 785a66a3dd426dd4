/*
 * Resolves the reserve deep link for the seeded on-demand user through DeepLinkResolver. It checks
 * that the link routes to the on-demand realtime screen with the leg reserve as its only argument.
 * It then composes that screen and cancels the trip through the confirm sheet and its dialog.
 * Leaving the screen is detected by the first lambda setting a flag. A ticket lookup afterwards
 * must report the reserve as Cancelled.
 */
package app.ondemand

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.meep.deeplink.DeepLinkResolver
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import app.theme.AppThemeContent
import app.reserve.tickets.TicketLookup
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.Reserve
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

/** The on-demand trip's status screen (ListRoute.tjOnDemandRealtime) from its reserve link: its status, then cancelled from its dialog. */
@RunWith(RobolectricTestRunner::class)
class OnDemandRealtimeScreenTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theReserveLinkOpensTheTripWhichIsCancelled() {
        val koin = GlobalContext.get()
        // The seed keeps this user's booked on-demand bus trip R-1301 (leg reserve CZLR-3301).
        val command = runBlocking {
            signUpAndSignIn("ondemand@example.org")
            // Waits for a non-null auth state so the resolver's lookups run as the signed-in user.
            // After 20 seconds it gives up silently, and the assertions below fail instead.
            withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } }
            // The resolver's error callback throws, so a failed resolution fails the test here
            // rather than yielding a null command.
            DeepLinkResolver(ApplicationProvider.getApplicationContext(), koin.get(), NavStateViewModel(), koin.get(), koin.get(), koin.get(),
                koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
                .resolve("app.meep://open/reserve?reserveToken=R-1301", emptyList()) { error(it) }
        }
        assertEquals(NavRoute.ListRoute.tjOnDemandRealtime, command?.navCommand)
        assertEquals(listOf("CZLR-3301"), command?.args)
        var left = false
        // A bare FragmentActivity supplies the fragment manager that the screen takes. It is never
        // started.
        val fragment = FragmentActivity()
        compose.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    OnDemandRealtimeScreen(CompanyZoneLegReserveToken("CZLR-3301"), fragment.supportFragmentManager, { left = true }, {}, {})
                }
            }
        }
        // The leg's status and the operator's reserve id; the cancel button asks, confirmed the trip is cancelled and the screen left.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("ACCEPTED").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("On Demand Trip Status caption text PNR3301").assertExists()
        compose.onNodeWithText("Confirm Sheet Fragment").performClick()
        // Several nodes share this text, and index 0 takes the first of them as the confirming
        // button.
        compose.onAllNodesWithText("Profile Screen two button alert dialog")[0].performClick()
        // takeIf yields null while the flag is false, so the wait ends only once the screen has
        // been left.
        awaitOnMain { left.takeIf { it } }
        val reserve = runBlocking { koin.get<TicketLookup>().lookupTicket("R-1301") } as Resource.Success
        assertEquals(Reserve.State.Cancelled, reserve.data.state)
    }
}
