package app.routedetail

import android.os.Looper
import app.booking.BottomSheetActionState
import app.meep.domain.models.transit.RouteDetailArgs
import app.meep.domain.models.transit.RouteId
import app.transit.routedetail.TransitRouteBottomSheetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import obnonix.FavouriteViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RouteDetailViewModelTest {
    @Test
    fun aLinePatternShowsOnTheMapWithItsStops() {
        val koin = GlobalContext.get()
        // The line and its first pattern as the route sheet loads them from the back end.
        val sheet = koin.get<TransitRouteBottomSheetViewModel> { parametersOf(RouteDetailArgs(RouteId("1_L1"))) }
        val deadline = System.currentTimeMillis() + 20_000
        while (sheet.state.value.isLoadingRouteAndLinePatterns && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val route = sheet.state.value.route!!
        val pattern = sheet.state.value.linePattern!!
        val viewModel = RouteDetailViewModel(RouteDetailArgs(RouteId("1_L1")), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        @Suppress("OPT_IN_USAGE")
        val job = GlobalScope.launch(Dispatchers.IO) { LoadRoutePolylineAction(viewModel, pattern, route)() }
        while (!job.isCompleted && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val shown = viewModel.commandStack.peek() as MapEvent.ShowRoute
        assertEquals("1_100", shown.state.selectedStopIdInRoute)
        assertEquals(1, shown.mapState.polylines.size)
        assertEquals(setOf("Puerta del Sol", "Plaza Mayor", "Opera"), shown.mapState.markers.mapNotNull { (it.source as? app.meep.domain.models.stop.Stop)?.name }.toSet())
        // The user zooms the map, then the same pattern loads again: one back entry, as the event carries the same route state.
        viewModel.updateMapState { it.copy(defaultZoom = it.defaultZoom + 1) }
        @Suppress("OPT_IN_USAGE")
        val again = GlobalScope.launch(Dispatchers.IO) { LoadRoutePolylineAction(viewModel, pattern, route)() }
        while (!again.isCompleted && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, viewModel.commandStack.size)
    }

    @Test
    fun theFavouriteToggleIsHiddenBeforeItObservesAnything() {
        // The route sheet's favourite toggle as Koin makes it, read before its observation starts:
        // nothing is selected, so no button shows.
        val favourite = GlobalContext.get().get<FavouriteViewModel>()
        assertEquals(BottomSheetActionState.HiddenButtonState, favourite.uiState.value)
    }
}
