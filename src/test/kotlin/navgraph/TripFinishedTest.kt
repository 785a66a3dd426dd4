package navgraph

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.auth.AuthRepository
import app.bottomnav.BottomNavCommandHandler
import app.bottomnav.IntentNavigation
import app.meep.deeplink.DeepLinkResolver
import app.meep.deeplink.NavRoute.ListRoute
import app.meep.deeplink.NavStateViewModel
import app.snackbar.rememberSnackbarHostState
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import app.start.startOwnBackend
import app.start.stopOwnBackend
import app.startup.AccountViewModel
import app.stubs.backend.LocalBackend
import app.theme.AppThemeContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The trips graph: an on-demand trip that the operator has finished opens, from its status screen, the finished trip (ListRoute.tripFinished);
 *  the history lists each trip's price; a ride in progress (ListRoute.scooterRealtime) shows its elapsed time. */
@RunWith(RobolectricTestRunner::class)
class TripFinishedTest {
    companion object {
        lateinit var backend: LocalBackend

        // The seed's on-demand trip R-1301 (leg reserve CZLR-3301), here already dropped off by the operator.
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = startOwnBackend(LocalBackend.defaultSeed().replace(
                "\"token\": \"R-1301\", \"id\": 1301, \"date\": \"2026-12-15T09:00:00+01:00\", \"state\": \"SCHEDULED\"",
                "\"token\": \"R-1301\", \"id\": 1301, \"date\": \"2026-12-15T09:00:00+01:00\", \"state\": \"FINISHED\", \"endDate\": \"2026-12-15T09:55:00+01:00\""))
        }

        @AfterClass @JvmStatic
        fun stopBackend() = stopOwnBackend(backend)
    }

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aFinishedOnDemandTripShowsItsSummary() {
        val account = showTripsGraph("ondemand@example.org")
        compose.runOnIdle { account.bottomNavCommandHandler.navigate(ListRoute.tjOnDemandRealtime, listOf("CZLR-3301")) }
        // Its status says COMPLETED: the status screen hands the trip to the finished trip's screen: its status, the drop-off
        // time with the trip's duration (pick-up 9:30, drop-off 9:55), the done button.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Completed").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("| 25 min", substring = true).assertExists()
        assertEquals(ListRoute.tripFinished.uri, account.bottomNavCommandHandler.navController.currentDestination?.route)
        compose.onNodeWithText("On Demand alert dialog").assertExists()
    }

    /** Shows the trips graph from its start (the trip history) for [email], signed in; answers its account (the navigator). */
    private fun showTripsGraph(email: String): AccountViewModel {
        val koin = GlobalContext.get()
        runBlocking {
            signUpAndSignIn(email)
            withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } }
        }
        lateinit var account: AccountViewModel
        val fragment = FragmentActivity()
        compose.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    val nav = rememberNavController()
                    val context = LocalContext.current
                    val scope = rememberCoroutineScope()
                    val snackbars = rememberSnackbarHostState()
                    account = remember {
                        val navState = NavStateViewModel()
                        AccountViewModel(koin.get(), scope,
                            DeepLinkResolver(context, koin.get(), navState, koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
                                koin.get(), koin.get(), koin.get(), koin.get()),
                            BottomNavCommandHandler(nav, IntentNavigation(koin.get(), context, koin.get()), koin.get()),
                            navState, snackbars, koin.get(), koin.get(), koin.get())
                    }
                    NavHost(nav, ListRoute.tripHistory.uri) {
                        TripsNavGraph(account.navStateViewModel, account.bottomNavCommandHandler, fragment, account, emptyList())(this)
                    }
                }
            }
        }
        return compose.runOnIdle { account }
    }

    private fun texts(start: String) = compose.onAllNodes(hasText(start, substring = true), useUnmergedTree = true)
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }

    @Test
    fun theTripsListShowsEachTripsPrice() {
        // The seed's two reserves of ana@example.org, each with its fare.
        showTripsGraph("ana@example.org")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Plaza de Castilla", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("Price fixed €1.50", "Price fixed €1.50"), texts("Price fixed"))
    }

    @Test
    fun aRideInProgressShowsItsElapsedTime() {
        // The seed's bike-sharing ride in progress of photo@example.org (R-1101, leg reserve CZLR-3101).
        val account = showTripsGraph("photo@example.org")
        compose.runOnIdle { account.bottomNavCommandHandler.navigate(ListRoute.scooterRealtime, listOf("CZLR-3101")) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Trip status in progress").fetchSemanticsNodes().isNotEmpty() }
        val elapsed = texts("Trip elapsed time")
        assertTrue(elapsed.toString(), elapsed.single().matches(Regex("Trip elapsed time \\d+:\\d{2}(:\\d{2})?")))
    }
}
