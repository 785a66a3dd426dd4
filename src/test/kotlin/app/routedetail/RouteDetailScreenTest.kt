/*
 * Composes RouteDetailScreen for route "1_L1" with a RecordingNavigator. A single
 * NavStateViewModel is shared by the search and timetable actions. The test then drives the screen
 * by visible text. It waits for the line's stops, picks one and opens its timetable, then checks
 * the navigator's routes and the stop saved in the shared state. Last, it opens the stop's next
 * departures. Data loads asynchronously, so each step waits up to 20 seconds for its text before
 * clicking.
 */
package app.routedetail

import app.start.RecordingNavigator
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.RouteDetailArgs
import app.meep.domain.models.transit.RouteId
import app.search.flow.NavigateFilterAction
import app.search.flow.NavigateOverviewAction
import app.search.flow.SearchDestinationAction
import app.search.flow.TimetableStopAction
import app.snackbar.rememberSnackbarHostState
import app.theme.AppThemeContent
import app.transit.routedetail.DismissRef
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteDetailScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aLineShowsItsStopsAndAStopItsTimetableAndNextDepartures() {
        val navigator = RecordingNavigator()
        val routes = navigator.routes
        val savedState = NavStateViewModel()
        // The FragmentActivity is only constructed and passed in as an argument; it is never
        // launched.
        val fragment = FragmentActivity()
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    RouteDetailScreen(
                        RouteDetailArgs(RouteId("1_L1")), rememberCoroutineScope(), emptyList(), fragment, rememberSnackbarHostState(),
                        DismissRef(navigator), NavigateFilterAction(navigator), SearchDestinationAction(savedState, navigator),
                        NavigateOverviewAction(navigator), TimetableStopAction(savedState, navigator),
                    )
                }
            }
        }
        // Polls until at least one node shows the text, and fails after 20 000 ms.
        fun await(text: String) = compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        // The line's first pattern and its stops; a stop picked offers its timetable and its next departures.
        await("Plaza Mayor")
        compose.onNodeWithText("Puerta del Sol - Opera").assertExists()
        compose.onNodeWithText("Plaza Mayor").performClick()
        await("Route detail timetable")
        compose.onNodeWithText("Route detail timetable").performClick()
        // routes is the navigator's own list, read at the top. Opening the timetable must have
        // pushed veldaDor and nothing else.
        assertEquals(listOf<NavRoute>(NavRoute.ScreenRoute.veldaDor), routes)
        // TimetableStopAction stores the picked stop under "timetableStopInfo" in the shared
        // state; this reads it back.
        assertEquals("Plaza Mayor", (savedState.entries["timetableStopInfo"] as Stop).name)
        // Both directions of line 1 call there: the return one shows among the stop's next departures.
        compose.onNodeWithText("Route detail next departures").performClick()
        await("Opera - Puerta del Sol")
        // The missing "Stops" header shows that the sheet left the stop list for the departures
        // view.
        compose.onNodeWithText("Stops").assertDoesNotExist()
    }
}
