package app.lantalin

import app.start.signUpAndSignIn
import android.os.Looper
import androidx.compose.material3.SnackbarHostState
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.domain.models.ticket.ShowTicketArgs
import app.snackbar.SnackbarsHostState
import app.start.RecordingNavigator
import app.start.awaitOnMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import navgraph.TicketSelection
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TripHistoryViewModelTest {
    private val koin = GlobalContext.get()

    @Test
    fun aSignedInUserWithNoTripsSeesAnEmptyHistory() {
        val email = "trips@example.org"
        runBlocking { signUpAndSignIn(email) }

        // The Trips tab's view model loads the first page of the user's reserves as the user is signed in.
        runBlocking { withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } } }
        val viewModel = koin.get<TripHistoryViewModel>()
        // It asks for its first load (on the main thread) just before it listens for the ask, which keeps no replay: the
        // main thread runs once it listens, as on a device whose main thread is busy showing the tab.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.refreshSignal.subscriptionCount.value == 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        while (viewModel.page == null && viewModel.currentState is PaymentService.Content && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertNotNull(viewModel.currentState.toString(), viewModel.page)
        assertTrue(viewModel.page!!.content.isEmpty())
        assertEquals(PaymentService.Content(emptyList(), canContinueLoad = false), viewModel.currentState)
    }

    @Test
    fun aTicketChosenInTheHistoryShowsItsDepartureTime() {
        runBlocking { signUpAndSignIn("ana@example.org") }
        runBlocking { withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } } }
        val viewModel = koin.get<TripHistoryViewModel>()
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.refreshSignal.subscriptionCount.value == 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // The seed's bus ticket from Plaza de Castilla, listed at its departure, 18:20 (+01:00).
        val journey = awaitOnMain { (viewModel.currentState as? PaymentService.Content)?.journeys?.firstOrNull { it.from == "Plaza de Castilla" } }
        val effects = mutableListOf<ReserveNavEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.command.collect { effects += it } }
        viewModel.selectJourney(journey)
        val effect = awaitOnMain { effects.firstOrNull() }
        collecting.cancel()

        // The history's effects as JourneysScreen hands them on, its ticket to the trips graph's TicketSelection.
        val navState = NavStateViewModel()
        val navigator = RecordingNavigator()
        val snackbars = SnackbarsHostState(SnackbarHostState(), SnackbarHostState(), SnackbarHostState(), SnackbarHostState())
        runBlocking {
            ReserveEffectHandler({}, {}, {}, {}, TicketSelection(navState, navigator), {}, snackbars, ApplicationProvider.getApplicationContext())(effect)
        }
        assertEquals(listOf<NavRoute>(NavRoute.ListRoute.showTicket), navigator.routes)
        assertEquals("6:20 PM", (navState.entries["showTicketArgs"] as ShowTicketArgs).departureTime)
    }
}
