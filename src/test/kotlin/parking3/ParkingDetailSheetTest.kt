package parking3

import app.start.RecordingNavigator
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.booking.FooterSheetContentSender
import app.booking.HeaderSheetContentSender
import app.booking.LocalFooterSheetContentSender
import app.booking.LocalHeaderSheetContentSender
import app.booking.LocalMiddleSheetContentSender
import app.booking.MiddleSheetContentSender
import app.booking.SheetFooterContent
import app.booking.SheetModifierProvider
import app.bottomnav.StoreContextLambda
import app.campaign.viewmodel.CoordinatesSelectedHandler
import app.meep.deeplink.NavStateViewModel
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.search.flow.NavigateMenuActionLambda
import app.search.flow.SelectDestinationAction
import app.start.startOwnBackend
import app.start.stopOwnBackend
import app.start.lineCount
import app.stubs.backend.LocalBackend
import app.theme.AppThemeContent
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import transit.filter.ZoneLookup

/**
 * A parking's info (the home's resource sheet's parking sheet): the parking from the back end (its free spaces computed
 * from capacity and occupied), then its sheet: name, always open, hourly price, services, and its footer handed to the sheet.
 * The seed's car park company zone of Madrid (6) and its parking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ParkingDetailSheetTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = startOwnBackend()
        }

        @AfterClass @JvmStatic fun stop() = stopOwnBackend(backend)
    }

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aParkingsInfoShowsItsStateServicesAndPrice() {
        val koin = GlobalContext.get()
        val parking = runBlocking { koin.get<ZoneLookup>().resolveVehicles("6_P1", CompanyZoneId("6")) }
            .let { (it as Resource.Success).data as MeepResource.Item.Single.Parking }
        assertEquals(163 to true, parking.spacesAvailable to parking.parkingService?.alwaysOpen)

        val navigator = RecordingNavigator()
        var footer: SheetFooterContent? = null
        compose.setContent {
            // In the app's Koin context: a composition without one leaves koin-compose's default scope on this test's Koin for later tests.
            KoinContext(koin) {
                CompositionLocalProvider(
                    LocalHeaderSheetContentSender provides HeaderSheetContentSender {},
                    LocalMiddleSheetContentSender provides MiddleSheetContentSender {},
                    LocalFooterSheetContentSender provides FooterSheetContentSender { footer = it },
                ) {
                    AppThemeContent {
                        SheetModifierProvider(0).ParkingDetailSheet(parking, StoreContextLambda(LocalContext.current),
                            CoordinatesSelectedHandler(koin.get(), SelectDestinationAction(NavStateViewModel(), navigator)),
                            NavigateMenuActionLambda(navigator))
                    }
                }
            }
        }
        compose.waitForIdle()
        // On a phone's width (the start's screen), the title takes one line beside its price.
        assertEquals(1, compose.lineCount("Plaza Mayor Parking"))
        compose.onNodeWithText("Always open store").assertExists()
        compose.onNodeWithText("€2.50").assertExists()
        compose.onNodeWithText("Parking service one pass").assertExists()
        compose.onNodeWithText("Parking service handicap access").assertExists()
        assertNotNull(footer)
    }
}
