package app.campaign.viewmodel

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import app.auth.UserProfileStore
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption
import app.meep.domain.models.MeepResource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import app.settings.AppConfiguration
import app.snackbar.rememberSnackbarHostState
import app.start.awaitOnMain
import app.theme.AppThemeContent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeMapTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theHomeMapLoadsTheAreasStopsAndATappedMarkersCardOpensItsTimetable() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        val opened = mutableListOf<NavRoute>()
        val navigator = object : NavigationHandler {
            override fun navigate(navCommand: NavRoute, args: List<Any>, optionalArgs: Map<NavArg, Any?>, popUpOption: PopUpOption) { opened += navCommand }
            override fun clear() {}
            override fun up() {}
            override fun reset() {}
        }
        val savedState = NavStateViewModel()
        lateinit var viewModel: ResourceViewModel
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    viewModel = koinViewModel()
                    HomeScreen(navigator, savedState, MainScope(), koin.get<AppConfiguration>(), activity, rememberSnackbarHostState(), {}, {}, emptyList())
                }
            }
        }
        compose.waitForIdle()
        // The map reports the area it shows (on this host its camera has no projection, so the test reports it): central
        // Madrid's stops become its markers; the grid's Bus keeps the bus stops.
        viewModel.updateBounds(CoordinateBoundsWithZoom(CoordinateBounds(Coordinate(40.43, -3.69), Coordinate(40.41, -3.72)), 16f), false)
        viewModel.updateState(TransportTypeReducer(app.meep.domain.models.companyZone.TransportType.Bus))
        fun names() = viewModel.uiStateFlow.value.markers.mapNotNull { (it.source as? MeepResource.Item.Single.Transit)?.name }.toSet()
        assertEquals(setOf("Puerta del Sol", "Plaza Mayor", "Opera"), awaitOnMain { names().takeIf { it.size == 3 } })
        // A marker tapped: its card shows over the map; the card opens the stop's timetable.
        viewModel.selectItem(viewModel.uiStateFlow.value.markers.first { (it.source as? MeepResource.Item.Single.Transit)?.name == "Opera" })
        awaitOnMain { viewModel.selectedItem.value }
        compose.onNodeWithText("Opera").performClick()
        compose.waitForIdle()
        assertEquals(listOf<NavRoute>(NavRoute.ScreenRoute.veldaDor), opened)
        assertEquals("1_102", (savedState.entries["resourceItem"] as MeepResource.Item.Single.Transit).id)
    }
}
