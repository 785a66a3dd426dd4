/*
 * Renders the vehicle sheet's middle section for a fake scooter with four price intervals. It
 * checks which intervals the sheet prints, and that its price button hands the whole list on
 * through SelectPriceIntervalsAction. That action saves the list in a NavStateViewModel and
 * navigates through a RecordingNavigator, and the test reads both afterwards.
 */
package reserve.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.domain.models.Price
import app.meep.domain.models.fakeVehicleSharingMeepResource
import app.meep.domain.models.fares.PriceByInterval
import app.search.flow.SelectPriceIntervalsAction
import app.start.OwnBackendTest
import app.start.RecordingNavigator
import app.theme.AppThemeContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A shared vehicle's sheet shows its first price intervals; its button opens ScreenRoute.pricingInfo with the whole list. */
@RunWith(RobolectricTestRunner::class)
class PriceIntervalsTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theIntervalsButtonOpensPricingInfo() {
        // Four intervals: 0.2 EUR for 0–10, 1.2 for 10–20, 2.2 for 20–30 and 3.2 for 30–40.
        val intervals = (0L..3L).map { PriceByInterval(Price("EUR", 0.2 + it), it * 10, (it + 1) * 10, 0) }
        val scooter = fakeVehicleSharingMeepResource.copy(priceByInterval = intervals)
        val state = NavStateViewModel()
        val navigator = RecordingNavigator()
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent { Column { with(BottomSheetMiddleLambda(scooter, SelectPriceIntervalsAction(state, navigator))) { invoke() } } }
            }
        }
        compose.onNodeWithText("Cost first minutes", substring = true).assertExists()
        // Beside the first-minutes row, the test expects exactly two specific-interval rows, fewer
        // than the four intervals saved below.
        compose.onAllNodesWithText("Cost specific interval", substring = true).assertCountEquals(2)
        compose.onNodeWithText("Scooter checkout price per min button label").performClick()
        // Lets the click's navigation and state write settle before the navigator and the saved
        // state are read.
        compose.waitForIdle()
        assertEquals(listOf(NavRoute.ScreenRoute.pricingInfo), navigator.routes)
        // The saved entry is the very same list, in the same order, under the key
        // "priceByIntervals".
        assertEquals(intervals, state.entries["priceByIntervals"])
    }
}
