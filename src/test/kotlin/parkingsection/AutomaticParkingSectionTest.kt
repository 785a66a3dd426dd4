/*
 * Renders the itinerary footer for a car itinerary whose parking resource has the
 * BOOKING_AUTOMATIC sub type, and checks that the footer names the user's vehicle. The footer's
 * actions are built from a RecordingNavigator, the Tracker from Koin and an ItineraryViewModel
 * made with a placeholder id. No action is clicked here, so only the composed text is checked.
 */
package parkingsection

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.meep.R
import app.meep.domain.models.itinerary.ItineraryId
import app.meep.domain.models.itinerary.fakeCarItineraryLeg
import app.meep.domain.models.itinerary.fakeItinerary
import app.meep.domain.models.parking.ParkingSubType
import app.meep.domain.models.parking.UserVehicle
import app.meep.domain.models.parking.fakeItineraryLegResource
import app.meep.domain.models.parking.fakeParkingService
import app.search.flow.NavigateProfileAction
import app.search.flow.NavigateTicketsAction
import app.start.OwnBackendTest
import app.start.RecordingNavigator
import app.theme.AppThemeContent
import app.tracking.events.Tracker
import itinerary.ui.ItineraryViewModel
import itinerary.ui.ReserveItineraryAction
import itinerary.ui.SendEventAndRunAction
import itinerary.ui.ShowItineraryState
import itinerary.ui.itineraryFooter
import legal.TermsAndPrivacyPolicyTextAndUrls
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutomaticParkingSectionTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun anItineraryWithAutomaticParkingShowsTheVehicleItIsBookedFor() {
        val koin = GlobalContext.get()
        val navigator = RecordingNavigator()
        // Only the parking sub type differs from the fake leg resource, which isolates the
        // automatic-booking case.
        val parking = fakeItineraryLegResource.copy(parkingService = fakeParkingService.copy(parkingSubType = ParkingSubType.BOOKING_AUTOMATIC))
        val itinerary = fakeItinerary.copy(legs = listOf(fakeCarItineraryLeg.copy(resource = parking)))
        // The label expected below joins this vehicle's second and third strings, then its first:
        // "Seat Ibiza 1234ABC".
        val vehicle = UserVehicle(1L, "1234ABC", "Seat", "Ibiza", null, true, emptyList())
        val tracker = koin.get<Tracker>()
        // The id only satisfies the parameter Koin needs to build the view model, which the footer
        // reaches through ReserveItineraryAction.
        val detail: ItineraryViewModel = koin.get { parametersOf(ItineraryId("none")) }
        compose.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    itineraryFooter(
                        ShowItineraryState(itinerary, loading = false, userVehicle = vehicle),
                        TermsAndPrivacyPolicyTextAndUrls(R.string.terms_conditions), NavigateTicketsAction(navigator), {},
                        ReserveItineraryAction(tracker, detail), SendEventAndRunAction(tracker, NavigateProfileAction(navigator)),
                    )
                }
            }
        }
        compose.onNodeWithText("Seat Ibiza 1234ABC").assertExists()
    }
}
