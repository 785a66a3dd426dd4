/*
 * Composes ResourceItemRouteContent for a stop fetched through ZoneLookup, with the stop placed in
 * NavStateViewModel's entries the way a caller would leave it. The AccountViewModel it needs is
 * built by hand from Koin dependencies, a DeepLinkResolver, and a BottomNavCommandHandler over a
 * fresh NavController. Tapping a departure must record one transitRoute navigation on the
 * RecordingNavigator. It must also leave the line's RouteDetailArgs in the same entries map.
 */
package favourites.nav

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.bottomnav.BottomNavCommandHandler
import app.bottomnav.IntentNavigation
import app.meep.deeplink.DeepLinkResolver
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.transit.RouteDetailArgs
import app.snackbar.rememberSnackbarHostState
import app.startup.AccountViewModel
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
import org.robolectric.Robolectric
import transit.filter.ZoneLookup

@RunWith(RobolectricTestRunner::class)
class FavouriteStopDetailTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aFavouriteStopsSheetShowsItsNextDeparturesAndOpensTheirLine() {
        // The stop's map and sheet as the favourites graph's destination shows the stop that a favourite stop's card hands on.
        val koin = GlobalContext.get()
        // The resolved resource must be a Success holding a single transit item; any other answer
        // throws in the casts below.
        val stop = runBlocking { koin.get<ZoneLookup>().resolveVehicles("1_100", CompanyZoneId("1")) }
            .let { (it as Resource.Success).data as MeepResource.Item.Single.Transit }
        val navigator = RecordingNavigator()
        val navState = NavStateViewModel().apply { entries["resourceItem"] = stop }
        // A real FragmentActivity is built and set up only for its supportFragmentManager, and it
        // is torn down at the end of the test.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        compose.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    val scope = rememberCoroutineScope()
                    val snackbars = rememberSnackbarHostState()
                    val context = LocalContext.current
                    val nav = rememberNavController()
                    // remember builds the AccountViewModel once, so recompositions reuse it
                    // instead of creating another one with a new resolver.
                    val account = remember {
                        // Each bare koin.get() takes its type from the constructor parameter in
                        // that position.
                        AccountViewModel(koin.get(), scope,
                            DeepLinkResolver(context, koin.get(), navState, koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
                                koin.get(), koin.get(), koin.get(), koin.get()),
                            BottomNavCommandHandler(nav, IntentNavigation(koin.get(), context, koin.get()), koin.get()),
                            navState, snackbars, koin.get(), koin.get(), koin.get())
                    }
                    ResourceItemRouteContent(navState, navigator, activity.get().supportFragmentManager, account, emptyList())
                }
            }
        }
        // Line 1 leaves the line's first stop towards Opera; tapped, its line opens at this departure.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Puerta del Sol - Opera").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Puerta del Sol").assertExists()
        // Several nodes can carry the pattern's text; the first is scrolled into view before the
        // click, so the tap lands on it.
        compose.onAllNodesWithText("Puerta del Sol - Opera")[0].performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(listOf<NavRoute>(NavRoute.ScreenRoute.transitRoute), navigator.routes)
        // The departure's line reaches the route screen through navState under routeDetailsArgs,
        // not as a route argument.
        assertEquals("1_L1", (navState.entries["routeDetailsArgs"] as RouteDetailArgs).routeId.value)
        activity.pause().stop().destroy()
    }
}
