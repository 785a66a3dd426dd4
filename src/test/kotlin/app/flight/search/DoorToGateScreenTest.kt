/*
 * Renders DoorToGateScreenContent inside Koin and the app theme, and drives it through the Compose
 * test rule as a user would. The up action and the three selection actions share one
 * RecordingNavigator and one NavStateViewModel. The test can therefore read back both the routes
 * pushed and the entries saved with them. Typing a flight number into the text field and tapping
 * search should give exactly one route, the search screen, with the flight and the home origin
 * saved.
 */
package app.flight.search

import app.start.RecordingNavigator
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate
import app.search.flow.DoorToGateUpReference
import app.search.flow.SelectCompanyZoneAction
import app.search.flow.SelectDestinationWithOriginAction
import app.search.flow.SelectFlightAction
import app.start.awaitOnMain
import app.theme.AppThemeContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The door-to-gate screen (ScreenRoute.doorToGate's content): a flight number typed and searched opens the search with it. */
@RunWith(RobolectricTestRunner::class)
class DoorToGateScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aFlightNumberSearchedOpensTheRouteSearchWithItsFlight() {
        val navigator = RecordingNavigator()
        val routes = navigator.routes
        val saved = NavStateViewModel()
        val home = Coordinate(40.4168, -3.7038)
        val terminal = Coordinate(40.4915, -3.5933)
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    // "4" is the company zone id given to the screen. home is the origin each
                    // selection action is built with, and terminal is the airport coordinate.
                    DoorToGateScreenContent("4", terminal, DoorToGateUpReference(navigator), SelectDestinationWithOriginAction(saved, home, navigator, true),
                        SelectFlightAction(saved, home, navigator), SelectCompanyZoneAction(saved, home, navigator))
                }
            }
        }
        // hasSetTextAction must match a single node here, so the screen has one text input.
        compose.onNode(hasSetTextAction()).performTextInput("IB3166")
        compose.onNodeWithText("Door to gate screen button search").performClick()
        // takeIf turns an empty list into null, so this waits until the navigator has recorded a
        // route.
        awaitOnMain { routes.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(NavRoute.ScreenRoute.search), routes)
        // The flight is read back from the entries saved under "flight", and its number must be
        // the one typed.
        assertEquals("IB3166", (saved.entries["flight"] as Flight).flightNumberReference.numberReference)
        assertEquals(home, saved.entries["searchOrigin"])
    }
}
