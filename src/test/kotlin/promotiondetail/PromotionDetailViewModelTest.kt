/*
 * Builds PromotionDetailViewModel from Koin with the id "welcome10" and advances the main looper
 * until its state leaves Resource.Loading. It then checks the promotion's title, status and terms.
 */
package promotiondetail

import android.os.Looper
import app.meep.domain.common.state.Resource
import app.meep.domain.models.promotions.PromotionStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PromotionDetailViewModelTest {
    @Test
    fun aPromotionsDetailShowsTheZonesPromotionWithThatId() {
        // The promotions link (promotions?id=welcome10) opens the detail of that promotion over this view model.
        val viewModel = GlobalContext.get().get<PromotionDetailViewModel> { parametersOf("welcome10") }
        val deadline = System.currentTimeMillis() + 20_000
        // The loop ends at the first state that is not loading, or after 20 seconds. A state still
        // loading, or an error, makes the cast to Resource.Success below throw.
        while (viewModel.state.value is Resource.Loading && System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val promotion = (viewModel.state.value as Resource.Success).data
        assertEquals("10% off your first ride", promotion.title)
        assertEquals(PromotionStatus.ACTIVE, promotion.status)
        assertEquals("One use per user", promotion.terms)
    }
}
