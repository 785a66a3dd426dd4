/*
 * Drives the route-detail sheet's view model, taken from Koin with a RouteDetailArgs, and the trip
 * loader against the test back end. Robolectric's main looper runs queued work only when it is
 * advanced. So the first two tests step it in 100 ms slices until the state they wait for appears
 * or 20 seconds pass, then assert on the state as it stands at that moment. The third test calls
 * the TripDependencies function directly and reads only its first emission.
 */
package app.transit.routedetail

import android.os.Looper
import app.meep.domain.common.state.Resource
import app.meep.domain.models.transit.RouteDetailArgs
import itinerary.TripDependencies
import kotlinx.coroutines.flow.first
import app.meep.domain.models.transit.RouteId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TransitRouteBottomSheetViewModelTest {
    @Test
    fun aLineOpensWithItsFirstPatternAndItsStops() {
        // As the lines list opens a line: its id only, so the sheet loads the line's patterns and shows the first.
        val viewModel = GlobalContext.get().get<TransitRouteBottomSheetViewModel> { parametersOf(RouteDetailArgs(RouteId("1_L1"))) }
        // Gives the load at most 20 seconds of wall time; once that passes, the loop ends and the
        // assertions below fail on the unfinished state.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.state.value.isLoadingRouteAndLinePatterns && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val state = viewModel.state.value
        assertEquals("1 Sol - Opera", "${state.route?.shortName} ${state.route?.longName}")
        assertEquals(listOf("Puerta del Sol - Opera", "Opera - Puerta del Sol"), state.patterns.map { it.desc })
        assertEquals(listOf("Puerta del Sol", "Plaza Mayor", "Opera"), state.linePattern?.stopRealtimeInfos?.map { it.stop.name })
    }

    @Test
    fun newArgumentsLoadTheOtherPatternOfTheLine() {
        // The sheet's args collector, given the line's return pattern, loads that pattern's stops in its order.
        val viewModel = GlobalContext.get().get<TransitRouteBottomSheetViewModel> { parametersOf(RouteDetailArgs(RouteId("1_L1"))) }
        val opened = System.currentTimeMillis() + 20_000
        while (viewModel.state.value.isLoadingRouteAndLinePatterns && System.currentTimeMillis() < opened) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Runs the collector with runBlocking's own scope, so this call returns only after every
        // coroutine it started in that scope has ended.
        runBlocking { RouteArgsCollector(viewModel, RouteDetailArgs(RouteId("1_L1"), patternId = "1_L1:1", showMorePatterns = true))(this) }
        val deadline = System.currentTimeMillis() + 20_000
        // Waits on the first stop rather than on a loading flag: the return pattern starts at
        // Opera, so the loop ends as soon as its stops replace the outward ones.
        while (viewModel.state.value.linePattern?.stopRealtimeInfos?.firstOrNull()?.stop?.name != "Opera" && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("Opera", "Plaza Mayor", "Puerta del Sol"), viewModel.state.value.linePattern?.stopRealtimeInfos?.map { it.stop.name })
    }

    @Test
    fun aDeparturesTripGivesItsTimeAtEachStopOfThePattern() = runBlocking {
        // A departure tapped on a stop's sheet opens its line with its trip: the sheet's stops get that trip's times there.
        val pattern = GlobalContext.get().get<TripDependencies>()("1_L1:0", "1_L1:0:07:00", false).first()
        val times = (pattern as Resource.Success).data.stopRealtimeInfos.map { it.time }
        // Each time is taken relative to the first stop's, so the trip's start hour drops out: a
        // time of 07:03 at the second stop gives 3.
        assertEquals(listOf(0L, 3L, 6L), times.map { Duration.between(times[0], it).toMinutes() })
    }
}
