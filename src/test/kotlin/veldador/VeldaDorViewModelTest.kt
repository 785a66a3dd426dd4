/*
 * Tests the stop timetable view model, the timetable deep link and the older timetable body under
 * Robolectric and Koin. timetableOf builds a Stop for an id, gets a view model for it and waits
 * until the timetable leaves Loading. The deep-link test reads both the command that
 * DeepLinkResolver returns and the entry it stores in the NavStateViewModel. The UI test feeds a
 * state holder from the view model and records every state it sees, so the retry can be counted.
 */
package veldador

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.RouteId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import androidx.test.core.app.ApplicationProvider
import app.meep.deeplink.DeepLinkResolver
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.domain.models.MeepResource
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.snackbar.SnackbarsHostState
import app.start.awaitOnMain
import app.theme.AppThemeContent
import org.junit.Rule
import org.koin.compose.KoinContext
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import java.time.DayOfWeek
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class VeldaDorViewModelTest {
    /**
     * Only the id varies. withTimeout throws after 20 seconds, so a load that never ends fails the
     * test.
     */
    private fun timetableOf(stopId: String) = runBlocking {
        val stop = Stop(stopId, "Plaza Mayor", "101", CompanyZoneId("1"), 40.4155, -3.7074, emptyList(), emptyList())
        val viewModel = GlobalContext.get().get<VeldaDorViewModel> { parametersOf(stop) }
        withTimeout(20_000) { viewModel.timetableState.first { it !is RouteListState.Loading } }
    }

    @Test
    fun aStopsTimetableGivesEachLinesTimesByDay() {
        val state = timetableOf("1_101") as RouteListState.Success
        // Only the line named "1" calls at this stop.
        assertEquals(listOf("1"), state.routes.map { it.shortName })
        // Both directions of line 1 call at the middle stop, 3 minutes after leaving either end.
        val patterns = state.timetableInfo.routeTimetables.getValue(RouteId("1_L1"))
        // Each pattern is keyed by its destination, so the two directions sit under their end
        // stops. A pattern with no Monday times maps to null.
        val mondays = patterns.associate { it.pattern.destination to it.timesPerDayOfWeek?.get(DayOfWeek.MONDAY)?.map { t -> t.time } }
        assertEquals(listOf("07:03", "07:33", "08:03", "12:18", "18:43").map(LocalTime::parse), mondays["Opera"])
        assertEquals(listOf("07:18", "08:18", "17:48").map(LocalTime::parse), mondays["Puerta del Sol"])
    }

    @Test
    fun anUnknownStopGivesAnError() {
        // An id the back end doesn't know ends in Error rather than Success.
        assert(timetableOf("1_999") is RouteListState.Error)
    }

    @Test
    fun theTimetableLinkOpensTheStopsTimetableAndAnUnknownStopNothing() = runBlocking {
        // The resolver as the main activity builds it; the link names the stop by its code.
        val koin = GlobalContext.get()
        val navState = NavStateViewModel()
        // Apart from the context and the nav state, every constructor argument is taken from Koin
        // by type.
        val resolver = DeepLinkResolver(ApplicationProvider.getApplicationContext(), koin.get(), navState, koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        // The error lambda throws whatever error it is handed, so any reported error fails the
        // test.
        val command = resolver.resolve("app.meep://open/timetable?bus_stop=101&zone=MADRID", emptyList()) { error(it) }
        assertEquals(NavRoute.ScreenRoute.veldaDor, command?.navCommand)
        // The resolver leaves the stop under "resourceItem" in the nav state, and the cast fails
        // if a different resource is stored there.
        assertEquals("Plaza Mayor", (navState.entries["resourceItem"] as MeepResource.Item.Single.Transit).toStop().name)
        // An unknown stop code resolves to null, so nothing opens.
        assertEquals(null, resolver.resolve("app.meep://open/timetable?bus_stop=999&zone=MADRID", emptyList()) { error(it) })
    }

    @get:Rule
    val compose = createComposeRule()

    /** The older timetable body (StopPatternsContent): an unknown stop's error shows the code's alert; its button loads again. */
    @Test
    fun anUnknownStopsTimetableShowsItsErrorAlertAndRetries() {
        val stop = Stop("1_999", "Nowhere", "999", CompanyZoneId("1"), 40.4155, -3.7074, emptyList(), emptyList())
        val viewModel = GlobalContext.get().get<VeldaDorViewModel> { parametersOf(stop) }
        // The body reads its state from this holder; the LaunchedEffect copies each view model
        // state into it.
        val state = mutableStateOf<RouteListState>(RouteListState.Loading)
        // A thread-safe list, so the collector's appends and the wait's reads can overlap.
        val seen = java.util.concurrent.CopyOnWriteArrayList<RouteListState>()
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    LaunchedEffect(Unit) { viewModel.timetableState.collect { seen += it; state.value = it } }
                    // StopPatternsContent takes the state holder, an empty map holder and no
                    // selected pattern. It yields a function that is invoked with four fresh
                    // snackbar hosts.
                    StopPatternsContent(LocalContext.current, viewModel, stop, "Nowhere", GlobalContext.get().get(), state,
                        mutableStateOf(emptyMap()), mutableStateOf(PatternSelection.None))(SnackbarsHostState(SnackbarHostState(), SnackbarHostState(), SnackbarHostState(), SnackbarHostState()))
                }
            }
        }
        // assertExists throws until the alert shows; runCatching turns that into null so
        // awaitOnMain keeps waiting.
        awaitOnMain { runCatching { compose.onNodeWithText("Stop Patterns alert content").assertExists() }.getOrNull() }
        compose.onNodeWithText("Flight Search Screen message content").assertExists()
        // The alert's button starts a new load.
        compose.onNodeWithText("Stop Patterns alert content").performClick()
        // Two Loading states, one for the first load and one for the retry, with Error last, show
        // that the retry ran and failed again.
        awaitOnMain { seen.takeIf { it.count { s -> s is RouteListState.Loading } == 2 && it.last() is RouteListState.Error } }
    }
}
