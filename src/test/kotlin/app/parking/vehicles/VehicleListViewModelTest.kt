/*
 * Checks that VehicleListViewModel's Success state follows the user's vehicles. The list is empty
 * for a new user, holds one entry after a vehicle is added directly through VehicleService, and is
 * empty again after the delete dialog's confirm lambda runs. The test never asks for a refresh, so
 * the view model must pick up each change itself.
 */
package app.parking.vehicles

import android.os.Looper
import app.auth.AuthRepository
import app.meep.domain.common.state.Resource
import app.meep.domain.models.parking.UserVehicle
import app.start.signUpAndSignIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vehicleservice.VehicleService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VehicleListViewModelTest {
    private val koin = GlobalContext.get()

    /**
     * Written as an extension so the loop reads the view model's currentState. It polls the main
     * looper in 50 ms steps for up to 20 seconds and then returns whatever state is current.
     */
    private fun VehicleListViewModel.awaitState(expected: (VehicleListViewModel.VehicleListState) -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!expected(currentState) && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun theListShowsAnAddedVehicleAndLosesItWhenDeleted() {
        runBlocking { signUpAndSignIn("vehicles@example.org") }
        runBlocking { withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } } }
        val viewModel = koin.get<VehicleListViewModel>()
        viewModel.awaitState { it is VehicleListViewModel.VehicleListState.Success }
        assertEquals(VehicleListViewModel.VehicleListState.Success(emptyList()), viewModel.currentState)

        val added = runBlocking {
            // The vehicle is added through the service rather than the view model, so the next
            // wait shows that the list picks up outside changes.
            koin.get<VehicleService>().addVehicle(UserVehicle(null, "1234ABC", "Seat", "Ibiza", null, false, emptyList()))
        }
        assertTrue(added.toString(), added is Resource.Success)
        viewModel.awaitState { (it as? VehicleListViewModel.VehicleListState.Success)?.listVehicle?.size == 1 }
        val vehicle = (viewModel.currentState as VehicleListViewModel.VehicleListState.Success).listVehicle.single()
        assertEquals("1234ABC", vehicle.licensePlate)

        // The delete dialog's confirm button.
        ConfirmDeleteLambda(VehicleAction.DeleteVehicle(vehicle), viewModel, androidx.compose.runtime.mutableStateOf(VehicleAction.None))()
        // The null-safe cast means a non-Success state counts as not yet done.
        viewModel.awaitState { (it as? VehicleListViewModel.VehicleListState.Success)?.listVehicle?.isEmpty() == true }
        assertEquals(VehicleListViewModel.VehicleListState.Success(emptyList()), viewModel.currentState)
    }
}
