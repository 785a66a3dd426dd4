package app.campaign.viewmodel

import app.start.RecordingNavigator
import androidx.activity.compose.setContent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.auth.UserProfileStore
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.domain.models.MeepResource
import app.settings.AppConfiguration
import app.snackbar.rememberSnackbarHostState
import app.start.awaitOnMain
import app.theme.AppThemeContent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeMapTest {
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is RootForTest -> v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the home screen in MADRID, runs [check] with its resource view model and activity, then closes it. */
    private fun withHome(navigator: RecordingNavigator, savedState: NavStateViewModel, check: (ResourceViewModel, FragmentActivity) -> Unit) {
        val koin = GlobalContext.get()
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        var composed: ResourceViewModel? = null
        val scope = MainScope()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    composed = koinViewModel()
                    HomeScreen(navigator, savedState, scope, koin.get<AppConfiguration>(), activity, rememberSnackbarHostState(), {}, {}, emptyList())
                }
            }
        }
        check(awaitOnMain { composed }, activity)
        controller.pause().stop().destroy()
        scope.cancel()
        // What the closed screen started ends before the next test class starts the app again.
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun theHomeMapLoadsTheAreasStopsAndATappedMarkersCardOpensItsTimetable() {
        val navigator = RecordingNavigator()
        val opened = navigator.routes
        val savedState = NavStateViewModel()
        withHome(navigator, savedState) { viewModel, activity ->
        // The map's camera reports the area it shows (central Madrid at zoom 16): its stops and parkings become the markers;
        // the grid's Bus keeps the bus stops.
        fun names() = viewModel.uiStateFlow.value.markers.mapNotNull { (it.source as? MeepResource.Item.Single)?.let { r -> (r as? MeepResource.Item.Single.Transit)?.name ?: r.id } }.toSet()
        assertEquals(setOf("Plaza Mayor", "Opera", "6_P1", "6_P2", "24_C1", "25_S1", "27_C1", "28_S1"), awaitOnMain { names().takeIf { it.size == 8 } })
        viewModel.updateState(TransportTypeReducer(app.meep.domain.models.companyZone.TransportType.Bus))
        assertEquals(setOf("Plaza Mayor", "Opera"), awaitOnMain { names().takeIf { it.size == 2 } })
        // A marker tapped: its card shows over the map; the card opens the stop's timetable.
        viewModel.selectItem(viewModel.uiStateFlow.value.markers.first { (it.source as? MeepResource.Item.Single.Transit)?.name == "Opera" })
        val card = awaitOnMain {
            nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.contains("Opera") == true }
        }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        awaitOnMain { opened.takeIf { it.isNotEmpty() } }
        assertEquals(listOf<NavRoute>(NavRoute.ScreenRoute.veldaDor), opened)
        assertEquals("1_102", (savedState.entries["resourceItem"] as MeepResource.Item.Single.Transit).id)
        }
    }

    /** A selected marker's resource shows its own sheet under the map (SelreNoContent): a parking, a charger, a stop, a scooter (its price button opens pricingInfo, its scan button the scan). */
    @Test
    fun aSelectedMarkersResourceShowsItsSheet() {
        val navigator = RecordingNavigator()
        withHome(navigator, NavStateViewModel()) { viewModel, activity ->
        fun texts() = nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
        for ((id, shown) in listOf("6_P1" to "Parking service one pass", "24_C1" to "Charger Ui informative tag 50.0", "1_102" to "1 City Bus Opera - Puerta del Sol", "25_S1" to "Segway Ninebot Max")) {
            viewModel.selectItem(awaitOnMain { viewModel.uiStateFlow.value.markers.firstOrNull { (it.source as? MeepResource.Item.Single)?.id == id } })
            awaitOnMain { texts().firstOrNull { it.startsWith(shown) } }
        }
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == "Scooter checkout price per min button label" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<NavRoute>(NavRoute.ScreenRoute.pricingInfo), awaitOnMain { navigator.routes.takeIf { it.isNotEmpty() } })
        // Its scan button (QR-scannable zone 25) opens the scan with the zone's code length (qrFormat SC000000) for the manual entry.
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == "Maritime Booking Secondary Cta" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(NavRoute.ScreenRoute.scooterScanQr to listOf<Any>(8, "25"), awaitOnMain { navigator.routes.getOrNull(1)?.let { it to navigator.args[1] } })
        }
    }
    /** The zone picker's switch (the selected zone saved) moves the map to the new zone's centre, whose area the home loads. */
    @Test
    fun aZoneSwitchMovesTheMapToTheZonesCentre() {
        withHome(RecordingNavigator(), NavStateViewModel()) { viewModel, _ ->
            fun shows(lat: Double) = viewModel.boundsStateFlow.value.bounds.let { lat > it.lowerLeft.lat && lat < it.upperRight.lat }
            awaitOnMain { viewModel.uiStateFlow.value.markers.takeIf { it.isNotEmpty() && shows(40.4149) } }
            val profile = GlobalContext.get().get<UserProfileStore>()
            try {
                runBlocking { profile.updateLocale("BARCELONA") }
                awaitOnMain { true.takeIf { shows(41.3874) } }
                // Barcelona's own bus stop (seed company zone 30) becomes a marker there.
                awaitOnMain { viewModel.uiStateFlow.value.markers.firstOrNull { (it.source as? MeepResource.Item.Single.Transit)?.name == "Placa de Catalunya" } }
            } finally {
                runBlocking { profile.updateLocale("MADRID") }
                awaitOnMain { true.takeIf { shows(40.4149) } }
            }
        }
    }
    /** The map's my-location button (ResourceViewModel.centerOnCurrentLocation) moves the map to the device's location. */
    @Test
    fun myLocationMovesTheMapToTheDevicesLocation() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        withHome(RecordingNavigator(), NavStateViewModel()) { viewModel, _ ->
            fun shows(lat: Double) = viewModel.boundsStateFlow.value.bounds.let { lat > it.lowerLeft.lat && lat < it.upperRight.lat }
            awaitOnMain { viewModel.uiStateFlow.value.markers.takeIf { it.isNotEmpty() && shows(40.4149) } }
            viewModel.centerOnCurrentLocation()
            val provider = if (android.os.Build.VERSION.SDK_INT >= 31) android.location.LocationManager.FUSED_PROVIDER else android.location.LocationManager.GPS_PROVIDER
            val location = android.location.Location(provider).apply { latitude = 40.4531; longitude = -3.6883; time = System.currentTimeMillis() }
            assertEquals(true, awaitOnMain {
                shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(location)
                true.takeIf { shows(40.4531) }
            })
        }
    }
}
