/*
 * Drives the flight search screen in Compose on Robolectric with a recording navigator. The test
 * types part of a destination, picks it, picks a flight and confirms. It then checks that exactly
 * one navigation went to the route search. The destination-selected lambda writes into a
 * NavStateViewModel, so the test can read the saved flight and search destination afterwards.
 */
package app.airport.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate
import app.search.flow.FlightDestinationSelectedLambda
import app.search.flow.FlightSearchToMainReference
import app.search.flow.FlightSearchUpReference
import app.snackbar.SnackbarsHostState
import app.start.awaitOnMain
import app.theme.AppThemeContent
import org.junit.Assert.assertEquals
import app.start.RecordingNavigator
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** ScreenRoute.flightSearch's screen: the airport's destinations, one picked, its flights, one confirmed opens the route search. */
@RunWith(RobolectricTestRunner::class)
class FlightSearchScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aDestinationsFlightConfirmedOpensTheSearchWithIt() {
        val navigator = RecordingNavigator()
        val routes = navigator.routes
        val saved = NavStateViewModel()
        val terminal = Coordinate(40.4915, -3.5933)
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    // Four separate snackbar host states are passed. The terminal coordinate given
                    // here must come back unchanged as the saved search destination.
                    FlightSearchScreen(SnackbarsHostState(SnackbarHostState(), SnackbarHostState(), SnackbarHostState(), SnackbarHostState()), "4", terminal, FlightSearchUpReference(navigator), FlightSearchToMainReference(navigator),
                        FlightDestinationSelectedLambda(saved, navigator))
                }
            }
        }
        // Waits on the main thread until at least one node shows the text, since nodes can appear
        // after composition. It then clicks the text and lets the UI settle before the next step.
        fun click(text: String) {
            awaitOnMain { compose.onAllNodesWithText(text).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
            compose.onNodeWithText(text).performClick()
            compose.waitForIdle()
        }
        // The search field is found by its set-text action rather than by a label, and input waits
        // until it exists.
        awaitOnMain { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        compose.onNode(hasSetTextAction()).performTextInput("Lon")
        click("London Heathrow (LHR)")
        // The same text is clicked twice and the primary button is pressed twice, so the order of
        // these clicks decides which node each one hits.
        click("Flight Search Screen primary button")
        click("London Heathrow (LHR)")  // the flight's card
        click("Flight Search Screen primary button")
        click("Confirm select flight")
        awaitOnMain { routes.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(NavRoute.ScreenRoute.search), routes)
        // Saved entries are untyped, so the flight is cast before its number is read.
        assertEquals("IB3166", (saved.entries["flight"] as Flight).flightNumberReference.numberReference)
        assertEquals(terminal, saved.entries["searchDestination"])
    }
}
