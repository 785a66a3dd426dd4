/*
 * Gets ParkingPhotoViewModel from Koin for the seeded ride's leg, collects its command flow into a
 * list, then submits a photo and then a skip reason. The first submission must produce Success.
 * The second comes after the ride has ended and must produce exactly one Error.
 */
package app.parking.photo

import android.os.Looper
import app.meep.domain.models.image.Image
import app.meep.domain.models.realtime.ParkingPhotoSkipReason
import app.start.signUpAndSignIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The parked vehicle's photo sent with the end of the ride (the seed's ride in progress of photo@example.org); sent again, the ride has ended. */
@RunWith(RobolectricTestRunner::class)
class ParkingPhotoViewModelTest {
    @Test
    fun thePhotoEndsTheRideOnce() {
        runBlocking { signUpAndSignIn("photo@example.org") }
        // Through its Koin definition (app.reserve.di.reserveModule's ZoneLegViewModelFactory), as ParkingPhotoDialog asks for it.
        val viewModel = GlobalContext.get().get<ParkingPhotoViewModel> { parametersOf(CompanyZoneLegReserveToken("CZLR-3101")) }
        val events = mutableListOf<UploadState>()
        // Unconfined runs the collector at once on the launching thread, so it is subscribed
        // before the first submission.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { viewModel.command.collect { events += it } }
        // Advances the main looper in 50 ms steps until an event arrives or 20 seconds pass. On
        // timeout the list stays empty, and removeAt(0) or single() then throws.
        fun idle() {
            val deadline = System.currentTimeMillis() + 20_000
            while (events.isEmpty() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        viewModel.submitPhotoOrSkipReason(optionalImage = Image("iVBORw0KGgo="))
        idle()
        // Removing the event empties the list again, so the next idle waits for a new one.
        assertEquals(UploadState.Success, events.removeAt(0))

        viewModel.submitPhotoOrSkipReason(skipReason = ParkingPhotoSkipReason.VehicleNotVisible)
        idle()
        assertTrue(events.single() is UploadState.Error)
        scope.cancel()
    }
}
