/*
 * Renders the bike-sharing station sheet under the app theme and the global Koin context, inside a
 * bottom sheet that starts expanded. The station is built from fakes with one operator zone and
 * one electric bike. The test checks the operator and station names and that each availability tag
 * fits on one line. It then taps the bike and checks the home ResourceViewModel's selected item.
 */
package app.sharing.ui

import app.start.RecordingNavigator
import androidx.compose.material.BottomSheetValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.booking.BottomSheet
import app.booking.rememberBottomSheetState
import app.bottomnav.StoreContextLambda
import app.campaign.viewmodel.CoordinatesSelectedHandler
import app.campaign.viewmodel.ItemSelectFunction
import app.campaign.viewmodel.ResourceViewModel
import app.meep.deeplink.NavStateViewModel
import app.search.flow.SelectDestinationAction
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.ResourceType
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.fakeBicycleSharingMeepResource
import app.meep.domain.models.parking.InnerResource
import app.search.flow.OpenHomeAction
import app.search.flow.ReserveTokenHandler
import app.start.OwnBackendTest
import app.start.lineCount
import app.theme.AppThemeContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home's bike-sharing station sheet: its operator, station and bikes; a bike tapped selects its station on the home map. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BicycleSharingContentTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aStationShowsItsBikesAndATappedBikeSelectsIt() {
        val koin = GlobalContext.get()
        val home = koin.get<ResourceViewModel>()
        val navigator = RecordingNavigator()
        // The zone supplies the operator name asserted below, and its feature list is emptied.
        val zone = fakeBusCompanyZone.copy(id = CompanyZoneId("3"), name = "City Bikes", qrScannable = true, czFeatureList = emptyList())
        // This is the station's only inner resource, and its label "B-0042" is the node tapped at
        // the end.
        val bike = InnerResource("B1", 15, null, "B-0042", null, "E-bike", emptyList(), null, null, true, "bike", "bike", null, null,
            ResourceType.ElectricBicycle)
        val station = fakeBicycleSharingMeepResource.copy(companyZone = zone, name = "Plaza Mayor", innerResources = listOf(bike))
        // KoinContext hands the composables the same global Koin, so whatever they inject shares
        // instances with home and the objects got above.
        compose.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    // The sheet starts expanded, so its content is laid out and the finders can
                    // reach it.
                    BottomSheet(content = {}, sheetState = rememberBottomSheetState(BottomSheetValue.Expanded)) {
                        run {
                            // ItemSelectFunction wraps home, whose selection is read at the end,
                            // and the navigation handlers all report to the one recording
                            // navigator.
                            BicycleSharingContent(station, StoreContextLambda(RuntimeEnvironment.getApplication()), ItemSelectFunction(home),
                                ReserveTokenHandler(navigator), {}, CoordinatesSelectedHandler(koin.get(), SelectDestinationAction(NavStateViewModel(), navigator)), OpenHomeAction(navigator))
                        }
                    }
                }
            }
        }
        compose.onNodeWithText("City Bikes").assertExists()
        // substring is set because the station name is matched inside a longer text.
        compose.onNodeWithText("Plaza Mayor", substring = true).assertExists()
        // On a phone's width (the start's screen), the station's two tags stand side by side, each on one line.
        for (tag in listOf("5 bikes available", "15 spaces available")) assertEquals(tag, 1, compose.lineCount(tag))
        compose.onNodeWithText("B-0042").performClick()
        // This lets the click's work settle before the selection is read.
        compose.waitForIdle()
        // The selected item is the whole station, not the tapped bike.
        assertEquals(station, home.selectedItem.value)
    }
}
