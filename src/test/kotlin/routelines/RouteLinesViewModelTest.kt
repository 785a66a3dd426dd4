/*
 * Gets RouteLinesViewModel from Koin with a null zone filter and advances the main looper until it
 * shows lines or an error. It then checks each line's short and long names.
 */
package routelines

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RouteLinesViewModelTest {
    @Test
    fun theLinesListShowsTheZonesLines() {
        // No zone filter (the subzone page's "all" entry): every line of the zone, from the back end's routes index.
        val viewModel = GlobalContext.get().get<RouteLinesViewModel> { parametersOf(null) }
        // Waits at most 20 s, advancing the looper 100 ms per turn; the loop ends early on success
        // or on error.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.state.value !is RouteListState.SuccessState && viewModel.state.value != RouteListState.ErrorState &&
            System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val state = viewModel.state.value
        // If the state is not a success, the cast throws before the comparison runs; the pairs are
        // joined as "shortName longName".
        assertEquals(state.toString(), listOf("1 Sol - Opera", "L1 Sol - Gran Via"),
            (state as RouteListState.SuccessState).routes.map { "${it.shortName} ${it.longName}" })
    }
}
