/*
 * Runs the vehicle form through AddVehicleViewModel against the back end. A signed-in user fills a
 * UserVehicleScreenState and saves it, then reloads and edits the vehicle, then deletes it. Each
 * step waits for one effect from the command flow and removes it, so the next wait starts from an
 * empty list. After each step the stored vehicles are checked through VehicleService.
 */
package app.parking.vehicles

import android.os.Looper
import app.auth.AuthRepository
import app.meep.domain.common.state.Resource
import app.start.signUpAndSignIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vehicleservice.VehicleService
import java.time.Duration

/** The vehicle form's view model: add, edit and delete a plate, as the form's buttons do; a blank plate keeps the form invalid. */
@RunWith(RobolectricTestRunner::class)
class AddVehicleViewModelTest {
    private val koin = GlobalContext.get()

    /**
     * Drives the main looper in 50 ms slices until done holds or 20 seconds pass. It returns
     * silently on timeout and leaves the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun aVehicleIsAddedEditedAndDeleted() {
        runBlocking { signUpAndSignIn("vehicle-form@example.org") }
        runBlocking { withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } } }
        val viewModel = koin.get<AddVehicleViewModel>()
        val effects = mutableListOf<AddVehicleViewModel.AddVehicleEffect>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { viewModel.command.collect { effects += it } }

        val form = UserVehicleScreenState()
        form.brand.updateValue("Seat"); form.model.updateValue("Ibiza")
        form.environmentalLabel.updateValue(app.meep.domain.models.parking.EnvironmentalLabel.ECO)
        assertFalse(form.isValid()) // no plate yet
        // The plate field reports an error for its current value before any plate has been set.
        assertEquals(2131953230, form.licensePlate.errorFor(form.licensePlate.value2))
        form.licensePlate.updateValue("1234ABC")
        assertTrue(form.isValid())

        viewModel.saveVehicle(form.toUserVehicle())
        idleUntil { effects.isNotEmpty() }
        assertEquals(AddVehicleViewModel.AddVehicleEffect.AddVehicleSuccess, effects.removeAt(0))
        val service = koin.get<VehicleService>()
        // first skips every emission that is not a Success, and single asserts that the user has
        // exactly one vehicle.
        val saved = (runBlocking { service.getVehicles().first { it is Resource.Success } } as Resource.Success).data.single()
        assertEquals("1234ABC", saved.licensePlate)

        // saved.id must have been set by the back end by now; !! throws if it is null.
        viewModel.loadVehicle(saved.id!!)
        idleUntil { viewModel.currentState.selectedVehicle != null }
        // Saving the loaded vehicle with its id keeps a single stored vehicle, as the single()
        // check below confirms, rather than adding a second one.
        viewModel.saveVehicle(viewModel.currentState.selectedVehicle!!.copy(licensePlate = "5678XYZ"))
        idleUntil { effects.isNotEmpty() }
        assertEquals(AddVehicleViewModel.AddVehicleEffect.AddVehicleSuccess, effects.removeAt(0))
        val edited = (runBlocking { service.getVehicles().first { it is Resource.Success } } as Resource.Success).data.single()
        assertEquals(saved.id to "5678XYZ", edited.id to edited.licensePlate)

        viewModel.deleteVehicle(saved.id!!)
        idleUntil { effects.isNotEmpty() }
        // Deletion reports the same AddVehicleSuccess effect as adding and editing do.
        assertEquals(AddVehicleViewModel.AddVehicleEffect.AddVehicleSuccess, effects.removeAt(0))
        assertEquals(emptyList<Any>(), (runBlocking { service.getVehicles().first { it is Resource.Success } } as Resource.Success).data)
        scope.cancel()
    }
}
