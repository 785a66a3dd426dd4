/*
 * Checks that reserveOnDemand, run on an itinerary built from a real pre-reservation, emits
 * TripScheduled as its command. The state must stay SelectVehicle with booking loading. The test
 * signs in, sets the locale and gets a pre-reserve token from ReserveService. It puts the token
 * into a fake itinerary, sets the state and marks billing paid before reserving.
 */
package app.booking.ui

import app.auth.UserProfileStore
import app.meep.domain.common.state.Resource
import app.meep.domain.models.fakePlace
import app.meep.domain.models.fakeTripPlanOptions
import app.meep.domain.models.itinerary.ItineraryPreReserveToken
import app.meep.domain.models.itinerary.fakeItinerary
import app.meep.reserve.ReserveService
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReserveViewModelTest : OwnBackendTest() {

    @Test
    fun thePickedOnDemandTripIsBookedOncePaid() {
        val koin = GlobalContext.get()
        runBlocking { signUpAndSignIn("ondemand-book@example.org"); koin.get<UserProfileStore>().updateLocale("MADRID") }
        val preReserve = (runBlocking { koin.get<ReserveService>().reserveTripPlan(fakeTripPlanOptions, "MADRID") } as Resource.Success).data
        val itinerary = fakeItinerary.copy(preReserveToken = ItineraryPreReserveToken(preReserve.token.value))
        val viewModel = koin.get<ReserveViewModel>()
        viewModel.updateState { SearchRoute.SelectVehicle(fakePlace, fakePlace, itinerary, null, false) }
        backend.billing.paid = true
        val effect = runBlocking {
            // The collector starts undispatched, so it is already waiting on the command flow
            // before reserveOnDemand runs. A command emitted earlier could be missed.
            val command = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { viewModel.command.first() }
            viewModel.reserveOnDemand(itinerary)
            // Polls on the main thread until the collector has received its first command, then
            // takes that command as the result.
            awaitOnMain { command.takeIf { it.isCompleted } }.await()
        }
        assertEquals(MapEvent.TripScheduled, effect)
        // After the command, the state still reads isLoadingBooking true, and the test requires
        // that.
        assertEquals(true, (viewModel.currentState as SearchRoute.SelectVehicle).isLoadingBooking)
    }
}
