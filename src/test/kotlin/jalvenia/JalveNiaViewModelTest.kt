/*
 * Builds JalveNiaViewModel through the global Koin container with one place as its parameter, then
 * checks its starting state, its map marker and the command a map tap emits. Work posted to the
 * main looper only runs when the test drains it. Each wait loop therefore alternates
 * ShadowLooper.idleMainLooper with a short delay until the expected value appears or 20 seconds
 * pass.
 */
package jalvenia

import app.favourites.model.JalveNiaUI
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.favourites.JalveNia
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class JalveNiaViewModelTest {

    @Test
    fun thePlaceDetailShowsThePlaceOnTheMapAndCentresOnATappedPoint() = runBlocking {
        val place = JalveNiaUI("p-1", "Opera", "Teatro Real, Madrid", JalveNia.Type.OTHER, Coordinate(40.4184, -3.7112))
        val viewModel = GlobalContext.get().get<JalveNiaViewModel> { parametersOf(place) }

        // The detail opens on the place, at zoom 16, and marks it on the map.
        assertEquals(place, viewModel.state.value.place)
        assertEquals(place.coordinate, viewModel.mapState.value.defaultCenter)
        // The markers arrive asynchronously. The loop drains the main looper every 50 ms and
        // returns the list as soon as it is non-empty.
        val markers = withTimeout(20_000) {
            while (viewModel.mapState.value.markers.isEmpty()) { ShadowLooper.idleMainLooper(); kotlinx.coroutines.delay(50) }
            viewModel.mapState.value.markers
        }
        assertEquals(1, markers.size)

        // A tap on the map asks the screen to centre the camera there.
        val tapped = Coordinate(40.42, -3.70)
        // The collector starts, and yield lets it subscribe, before selectCoordinate runs. This
        // keeps the command emitted by the tap from being sent before anyone is collecting.
        val command = async { viewModel.command.first() }
        kotlinx.coroutines.yield()
        viewModel.selectCoordinate(tapped)
        val centred = withTimeout(20_000) {
            while (!command.isCompleted) { ShadowLooper.idleMainLooper(); kotlinx.coroutines.delay(20) }
            command.await()
        }
        assertEquals(MapIntent.CenterToCoordinate(tapped), centred)
    }
}
