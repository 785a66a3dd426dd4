/*
 * Obtains PrisaDexViewModel from Koin, waits until it selects MADRID and checks the zone list. It
 * then saves the second zone and waits for the selection to follow. The finally block saves the
 * first zone again and waits for MADRID, so the stored selection is restored even when the switch
 * fails.
 */
package prisadex

import android.os.Looper
import app.meep.domain.models.zone.Zone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PrisaDexViewModelTest {

    /**
     * Drains 100 ms of main-looper time per round, for up to 20 seconds of wall-clock time. It
     * returns the first Success whose selected zone has the given id. On timeout, the error shows
     * the last state seen.
     */
    private fun PrisaDexViewModel.awaitSelected(id: String): PrisaDexState.Success {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            (state.value as? PrisaDexState.Success)?.takeIf { it.selectedZone.id == id }?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        throw AssertionError("no zone $id selected: ${state.value}")
    }

    @Test
    fun thePickerListsTheZonesAndSwitchesToThePickedOne() {
        // The personal area's zone card opens the picker over this view model, as Koin builds it.
        val viewModel = GlobalContext.get().get<PrisaDexViewModel>()
        val zones: List<Zone> = viewModel.awaitSelected("MADRID").zones
        assertEquals(listOf("MADRID", "BARCELONA"), zones.map { it.id })
        try {
            runBlocking { saveZone(viewModel, zones[1]) }
            viewModel.awaitSelected("BARCELONA")
        } finally {
            runBlocking { saveZone(viewModel, zones[0]) }
            viewModel.awaitSelected("MADRID")
        }
    }
}
