package lordetra

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.meep.domain.models.MeepResource.Item.Single.VehicleSharing.BicycleSharing
import app.meep.domain.models.fakeBicycleSharingMeepResource
import app.theme.AppThemeContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Bike sharing's park-at-station list (BicycleSharingContent): a typed name finds its station, picked and accepted it is handed on. */
@RunWith(RobolectricTestRunner::class)
class StationListScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aStationFoundByNameIsAccepted() {
        val stations = listOf(fakeBicycleSharingMeepResource, fakeBicycleSharingMeepResource.copy(id = "7", name = "Plaza Mayor"))
        val accepted = mutableListOf<BicycleSharing>()
        compose.setContent {
            // In the app's Koin context: a composition without one leaves koin-compose's default scope on this test's Koin for later tests.
            KoinContext(GlobalContext.get()) { AppThemeContent { StationListScreen("B-42", stations, {}, { accepted += it }, false) } }
        }
        compose.onNode(hasSetTextAction()).performTextInput("plaza")
        compose.onNodeWithText("6273 - Pareklisia Grand Resort").assertDoesNotExist()
        compose.onNodeWithText("Plaza Mayor").performClick()
        compose.onNodeWithText("Bicycle Sharing primary button").performClick()
        compose.waitForIdle()
        assertEquals(listOf("7"), accepted.map { it.id })
    }
}
