/*
 * Plans a bus itinerary through the real search and itinerary view models against the test back
 * end, then renders ItineraryContent from the loaded state. The search result gives the
 * ItineraryViewModel its id. That view model's itinerary and per-ride stops then feed the
 * composable, so nothing is composed until both are loaded. The final checks show the ride's
 * intermediate stop only after its row is tapped.
 */
package app.transit.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.UserProfileStore
import app.meep.common.models.toHuman
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.ItineraryId
import app.meep.domain.models.itinerary.ItineraryLeg
import app.search.ui.RouteSearchViewModel
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.theme.AppThemeContent
import itinerary.ui.ItineraryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItineraryContentTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()
    private val koin = GlobalContext.get()

    @Test
    fun theBusItineraryShowsItsLegsAndTheRideOpensItsStops() {
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        // From beside Puerta del Sol to the Teatro Real: a walk, bus line 1, a walk.
        val search: RouteSearchViewModel = koin.get { parametersOf(Coordinate(40.4173, -3.7027), Coordinate(40.4184, -3.7112), null) }
        // Takes the results only once the search has stopped loading, so a partial list is never
        // read.
        val results = awaitOnMain { search.resultState.value.searchResults?.takeIf { !search.resultState.value.isLoading } }
        // The preferred option, when present, is checked before the suggestions; if no option has
        // a transit leg, first throws.
        val bus = (listOfNotNull(results.preferredSearch) + results.suggestedRoutes)
            .first { option -> option.itinerary.legs.any { it is ItineraryLeg.TransitLeg } }
        // The itinerary screen's view model, with the ride's stops from the back end.
        val detail: ItineraryViewModel = koin.get { parametersOf(ItineraryId(bus.id.value)) }
        val state = awaitOnMain { detail.state.value.takeIf { it.itinerary != null && it.transitLegsWithStops.isNotEmpty() } }
        compose.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    ItineraryContent(Modifier, itineraryLegs = state.itinerary!!.legs, transitLegsWithStops = state.transitLegsWithStops)
                }
            }
        }
        // single requires exactly one transit leg in the chosen itinerary; a second ride would
        // throw here.
        val ride = state.itinerary!!.legs.filterIsInstance<ItineraryLeg.TransitLeg>().single()
        // The ride's stop between its ends (Plaza Mayor, between Puerta del Sol and Opera).
        val between = state.transitLegsWithStops.getValue(ride).single().name
        compose.onNodeWithText("${ride.route.name} ${ride.route.headsign}").assertExists()
        // onFirst is needed because the walks before and after the ride both match this text.
        compose.onAllNodesWithText("Transit walking", substring = true).onFirst().assertExists()
        compose.onNodeWithText(ride.selectedLegFare!!.fare!!.price.toHuman(), substring = true).assertExists()
        compose.onNodeWithText(between).assertDoesNotExist()
        compose.onNodeWithText("Transit traveling", substring = true).performClick()
        compose.onNodeWithText(between).assertExists()
    }
}
