package promotions

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.start.awaitOnMain
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PromotionsPresenterTest {
    private fun PromotionsPresenter.awaitList(): PromotionsState.ShowPromotionsState {
        val deadline = System.currentTimeMillis() + 20_000
        while (state.value !is PromotionsState.ShowPromotionsState && System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return state.value as PromotionsState.ShowPromotionsState
    }

    @Test
    fun thePromotionsListShowsTheZonesPromotionsAndReloadsOnRetry() {
        // The promotions link (ScreenRoute.packsAndPromotions, only promotions) lists them over this presenter.
        val presenter = GlobalContext.get().get<PromotionsPresenter>()
        assertEquals(listOf("10% off your first ride"), presenter.awaitList().promotions.map { it.title })
        // The list's retry runs LoadPromotionsJob: loading, then the list again.
        val reload = presenter.viewModelScope.launch(block = LoadPromotionsJob(presenter, null))
        assertEquals(listOf("welcome10"), presenter.awaitList().promotions.map { it.id })
        // The load ends marking them seen in the DataStore, whose edit runs on the main looper: it ends before the next test.
        awaitOnMain { reload.isCompleted.takeIf { it } }
    }
}
