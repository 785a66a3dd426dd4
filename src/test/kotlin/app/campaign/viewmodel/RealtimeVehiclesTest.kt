/*
 * Exercises the live-bus path without a composition. The test sets the Madrid zone, gives the
 * shared ResourceViewModel a central area and selects the Opera stop. It then turns live buses on
 * and copies the AlertsController's state into a Compose state. GpsQualityCollector and
 * TransitSelectionEffect both read that state. Buses must appear, with a GPS-quality snackbar, and
 * must vanish once live buses are turned off.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.auth.UserProfileStore
import app.meep.domain.models.MeepResource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import app.snackbar.SnackbarState
import app.start.awaitOnMain
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import welvivex.AlertsController

@RunWith(RobolectricTestRunner::class)
class RealtimeVehiclesTest {
    @Test
    fun aSelectedStopShowsItsLinesBusesWhileLiveBusesAreOn() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        val viewModel = koin.get<ResourceViewModel>()
        // The area spans latitudes 40.41 to 40.43 and longitudes -3.72 to -3.69 at zoom 16, which
        // holds the Opera stop the next line waits for.
        viewModel.updateBounds(CoordinateBoundsWithZoom(CoordinateBounds(Coordinate(40.43, -3.69), Coordinate(40.41, -3.72)), 16f), false)
        // The lambda yields null until the markers include a transit item named Opera, so
        // awaitOnMain gets the marker once it has loaded.
        val opera = awaitOnMain { viewModel.uiStateFlow.value.markers.firstOrNull { (it.source as? MeepResource.Item.Single.Transit)?.name == "Opera" } }
        viewModel.selectItem(opera)
        // The selection comes from the first UI state with a selected marker, and is wrapped as
        // Compose state because TransitSelectionEffect reads it that way.
        val selection = mutableStateOf(awaitOnMain { viewModel.uiStateFlow.value.takeIf { it.selectedMarker != null } })
        val alerts = koin.get<AlertsController>()
        // Live buses on: the stop sheet's switch (shared by every controller) and this controller's own.
        SetFlagLambda(true)
        SetBoolLambda(alerts)(true)
        val snackbar = SnackbarState()
        // The state starts from the controller's current value; the coroutine on the next line
        // writes each later value into it.
        val realtime = mutableStateOf(alerts.state.value)
        val scope = MainScope()
        scope.launch { alerts.state.collect { realtime.value = it } }
        // The collector reads the realtime state and posts its warning into the snackbar made
        // above.
        scope.launch { GpsQualityCollector(realtime, snackbar, ApplicationProvider.getApplicationContext()).collect() }
        val network = mutableStateOf(NetworkStatus.of(ApplicationProvider.getApplicationContext()))
        // The trailing call runs the effect once with a snapshot of the current bounds.
        TransitSelectionEffect(alerts, selection, network, mutableStateOf(viewModel.boundsStateFlow.value))()
        // Opera's line 1 has two buses in the area; one reports a low GPS quality, so the map warns of approximate places.
        assertEquals(setOf("2041", "2077"), awaitOnMain { realtime.value.markers.map { it.source.info.label }.toSet().takeIf { it.size == 2 } })
        assertEquals("Map shows approximate bus locations", awaitOnMain {
            Snapshot.sendApplyNotifications() // as Compose's recomposer does, so the collector's snapshotFlow sees the buses
            (snackbar.messageState.value as? SnackbarState.Message.ErrorMessage)?.text
        })
        // Live buses off: the buses go and the polling stops.
        SetBoolLambda(alerts)(false)
        SetFlagLambda(false)
        // isEmpty().takeIf { it } stays null while buses remain, so the wait ends only when the
        // markers are empty.
        assertEquals(true, awaitOnMain { realtime.value.markers.isEmpty().takeIf { it } })
        // A refresh job that was never started leaves this null, and the assertion then fails.
        assertEquals(true, alerts.refreshJob?.isCancelled)
        // Cancelling the scope stops both collectors launched above.
        scope.cancel()
    }
}
