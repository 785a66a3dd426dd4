/*
 * Runs a stop's view model and the stop-times use case against the app's Koin graph under
 * Robolectric. The first test pumps the main looper until the first load ends, then reads one
 * state snapshot. The second test checks how a request for the stop times of no stops is answered.
 */
package selvoro

import android.os.Looper
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import itinerary.StopTimesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class SelvoRoViewModelTest {
    @Test
    fun aStopsSheetShowsTheNextDeparturesOfEachLineCallingThere() {
        // The parameters pick the stop and its company zone.
        val viewModel = GlobalContext.get().get<SelvoRoViewModel> { parametersOf("1_101", CompanyZoneId("1")) }
        val deadline = System.currentTimeMillis() + 20_000
        // Polls the main looper in 100 ms steps, because the load completes on it. After 20
        // seconds it stops waiting, and the assertions below fail on whatever state is there.
        while (viewModel.state.value.isFirstLoading && System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val state = viewModel.state.value
        assertEquals("Plaza Mayor", state.resource?.name)
        // Both directions of line 1 call at the middle stop; each shows its next time, from now on, soonest first.
        assertEquals(setOf("1_L1:0", "1_L1:1"), state.stopTimes.map { it.patternId }.toSet())
        // One minute of slack lets a departure that fell due while the test ran still count as
        // upcoming. The `!!` makes a missing realtime departure fail the test with an exception.
        assertTrue(state.stopTimes.all { it.realtimeDeparture!!.isAfter(OffsetDateTime.now().minusMinutes(1)) })
        // Comparing the list with its own sorted copy checks the order without knowing the times.
        assertEquals(state.stopTimes.sortedBy { it.realtimeDeparture }, state.stopTimes)
    }

    @Test
    fun theStopTimesOfNoStopsAreAFailureNotACrash() {
        // A group sheet with every zone switched off asks for the stop times of no stops.
        val stopTimes = GlobalContext.get().get<StopTimesUseCase>()
        // The empty list must come back as a NotFound failure value, not as a thrown exception.
        assertEquals(Resource.Failure(Error.NotFound), runBlocking { stopTimes.getAllValidStopTimes(arrayListOf()) })
    }
}
