package app.meep.servicesupdates.viewmodel

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServicesUpdatesViewModelTest {
    @Test
    fun theListShowsTheZonesCurrentUpdatesAndOneOpensItsDetail() {
        // The home's service disruptions entry (ScreenRoute.serviceDisruptions) opens the list over this view model.
        val viewModel = GlobalContext.get().get<ServicesUpdatesViewModel>()
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.state.value is ServicesUpdatesViewModel.ServicesUpdatesViewState.Loading && System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val updates = (viewModel.state.value as ServicesUpdatesViewModel.ServicesUpdatesViewState.Success).serviceUpdates
        // Madrid's two updates that have not ended, the earliest first (the ended Christmas detour is left out).
        assertEquals(listOf("Line 1 diverted at Opera", "Metro L1 closed at Gran Via"), updates.map { it.title })
        assertEquals(listOf("1"), updates[0].routeResources.map { it.name })
        assertEquals(listOf("Opera"), updates[0].stopResources.map { it.name })
        // The list's details button opens the detail with the update's id.
        val detail = GlobalContext.get().get<ServiceUpdateDetailViewModel> { parametersOf(updates[1].id) }
        val content = runBlocking { detail.uiState.first() } as ServiceUpdateDetailViewModel.UiState.Content
        assertEquals("The Gran Via station is closed all day for maintenance; trains pass without stopping.", content.item.diversion)
    }
}
