/*
 * Renders TripDetailScreen for a fake trip with its origin and destination replaced, and checks
 * that both addresses show as text.
 */
package routestops

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.meep.common.models.trips.fakeTripDetailUI
import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.theme.AppThemeContent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import tripdetail2.TripDetailScreen

/** A past trip's detail (tripdetail2.TripDetailScreen) draws its origin and destination through RouteStopsView. */
@RunWith(RobolectricTestRunner::class)
class RouteStopsViewTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theTripsOriginAndDestinationShow() {
        // Only from and to are changed; the rest of the fake trip stays, and the two full
        // addresses are the texts looked up below.
        val trip = fakeTripDetailUI.copy(from = Place(fullAddress = "Atocha", coordinate = Coordinate(40.4066, -3.6892)),
            to = Place(fullAddress = "Plaza de Castilla", coordinate = Coordinate(40.4669, -3.6889)))
        // KoinContext gives the screen the global Koin instance for anything it resolves.
        compose.setContent { KoinContext(GlobalContext.get()) { AppThemeContent { TripDetailScreen(Modifier, tripDetailUI = trip) } } }
        compose.onNodeWithText("Atocha").assertExists()
        // assertExists fails if no node has exactly this text, and onNodeWithText fails if more
        // than one does.
        compose.onNodeWithText("Plaza de Castilla").assertExists()
    }
}
