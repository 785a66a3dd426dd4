/*
 * Drives a scooter ride through TripReservationViewModel against the test back end. Each test
 * first starts a ride directly with ParkingApi.createTrip, then builds the view model from Koin
 * with that leg's token. The first test opens the helmet case, pauses, resumes and ends the ride,
 * and after each action waits until the state shows the expected status and action list. The
 * second test swaps the main dispatcher for an unconfined one, so the first status load is sent
 * before the collector listens. Both tests cancel viewModelScope at the end so its collectors
 * stop.
 */
package app.meep.tripcontrol

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction.EndTrip
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction.OpenTripHelmet
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction.PauseTrip
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction.ResumeTrip
import app.meep.domain.models.tripplan.Status
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import parking2.ParkingApi

/** A started scooter ride through its screen's view model (ListRoute.scooterRealtime): its helmet case opened, paused, resumed, ended. */
@RunWith(RobolectricTestRunner::class)
class ScooterRideViewModelTest : OwnBackendTest() {

    /** Signs [email] up (billing paid) and starts a ride on City Scooters' [scooter] as [leg]. */
    private fun startRide(leg: String, email: String, scooter: String): String {
        // Blocks so that the user and the ride exist before any view model is built. The leg
        // string is returned unchanged so the caller can put it straight into the token.
        runBlocking {
            signUpAndSignIn(email)
            backend.billing.paid = true
            val started = GlobalContext.get().get<ParkingApi>()
                .createTrip(scooter, "pm-card", "25", leg, null, emptyList(), "MADRID")
            // The message is the Resource's string, so a failed create shows the back end's reply.
            assertTrue("$started", started is Resource.Success)
        }
        return leg
    }

    @Test
    fun theRideIsPausedResumedAndEndedFromItsScreen() {
        val leg = startRide("leg-scooter-screen-1", "scooter@example.org", "SC250078")
        val viewModel = GlobalContext.get().get<TripReservationViewModel> { parametersOf(app.meep.domain.models.reserve.CompanyZoneLegReserveToken(leg), false) }
        // Polls until the state is not in the middle of an action and both its status and its
        // action list match. A state that is still loading an action is skipped even when its
        // status already matches, so the next onAction never overlaps a running one.
        fun awaitStatus(status: Status, actions: List<CompanyZoneLegReserveAction>) = awaitOnMain {
            viewModel.state.value.takeIf { !it.isLoadingAction }?.tripStatusWithActions
                ?.takeIf { it.tripStatus.status == status && it.actions == actions }
        }
        awaitStatus(Status.InProgress, listOf(PauseTrip, EndTrip, OpenTripHelmet))
        // City Scooters has a helmet case: opened, the screen is told (its snackbar).
        val commands = mutableListOf<ActionState>()
        // Started before OpenTripHelmet so that the one-shot command is not missed. Because it
        // runs in viewModelScope, cancelling that scope at the end also stops it.
        viewModel.command.onEach { commands += it }.launchIn(viewModel.viewModelScope)
        viewModel.onAction(OpenTripHelmet)
        awaitOnMain { ActionState.OpenTripHelmet.takeIf { it in commands } }
        viewModel.onAction(PauseTrip)
        awaitStatus(Status.Pause, listOf(ResumeTrip, EndTrip, OpenTripHelmet))
        viewModel.onAction(ResumeTrip)
        awaitStatus(Status.InProgress, listOf(PauseTrip, EndTrip, OpenTripHelmet))
        viewModel.onAction(EndTrip)
        // An ended ride offers no actions, so the list is empty.
        awaitStatus(Status.Completed, emptyList())
        viewModel.viewModelScope.cancel()
    }

    /** The screen's first status load, sent before the view model's status collector listens (the main thread free at once), still loads the ride. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun theFirstLoadSentBeforeTheCollectorListensStillLoadsTheRide() {
        val leg = startRide("leg-scooter-screen-2", "scooter2@example.org", "SC250079")
        // With an unconfined main dispatcher, work launched by the view model runs eagerly during
        // construction. resetMain in finally puts later tests back on the normal main dispatcher.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        try {
            val viewModel = GlobalContext.get().get<TripReservationViewModel> { parametersOf(app.meep.domain.models.reserve.CompanyZoneLegReserveToken(leg), false) }
            awaitOnMain { viewModel.state.value.tripStatusWithActions?.takeIf { it.tripStatus.status == Status.InProgress } }
            viewModel.viewModelScope.cancel()
        } finally {
            Dispatchers.resetMain()
        }
    }
}
