package favourites.nav

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.booking.BottomSheet
import app.booking.rememberBottomSheetState
import app.meep.deeplink.NavRoute
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.transit.RouteDetailArgs
import app.start.RecordingNavigator
import app.theme.AppThemeContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import selvoro.TransitStopBottomSheet
import transit.filter.ZoneLookup

@RunWith(RobolectricTestRunner::class)
class FavouriteStopDetailTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aFavouriteStopsSheetShowsItsNextDeparturesAndOpensTheirLine() {
        // The stop's sheet as ResourceItemRouteContent shows the stop that a favourite stop's card hands on.
        val koin = GlobalContext.get()
        val stop = runBlocking { koin.get<ZoneLookup>().resolveVehicles("1_100", CompanyZoneId("1")) }
            .let { (it as Resource.Success).data as MeepResource.Item.Single.Transit }
        val navigator = RecordingNavigator()
        var opened: RouteDetailArgs? = null
        compose.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    BottomSheet(Modifier.fillMaxSize(), sheetState = rememberBottomSheetState(BottomSheetValue.Expanded), content = {}) {
                        TransitStopBottomSheet(stop, emptyList(), false, false, {}, {}, {}, {}, {}, {}, navigator::up, {},
                            { opened = it; navigator.navigate(NavRoute.ScreenRoute.transitRoute) })
                    }
                }
            }
        }
        // Line 1 leaves the line's first stop towards Opera; tapped, its line opens at this departure.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Puerta del Sol - Opera").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Puerta del Sol").assertExists()
        compose.onAllNodesWithText("Puerta del Sol - Opera")[0].performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(listOf<NavRoute>(NavRoute.ScreenRoute.transitRoute), navigator.routes)
        assertEquals("1_L1", opened?.routeId?.value)
    }
}
