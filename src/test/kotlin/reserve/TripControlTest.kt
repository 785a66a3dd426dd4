/*
 * Drives one ride leg through the trip repository taken from Koin, against the test's back end,
 * for a signed-up user whose billing is marked paid. After each step the test reads the leg's
 * status anew and reads its offered actions through sendFavourite. The steps build on each other:
 * the pause is checked only after the start, the resume after the pause, and the end after the
 * resume.
 */
package reserve

import app.favourites.storage.FavouriteSyncApi
import app.meep.domain.common.state.Resource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.realtime.ParkingPhotoSkipReason
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction.EndTrip
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction.PauseTrip
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction.ResumeTrip
import app.meep.domain.models.tripplan.Status
import app.start.OwnBackendTest
import app.start.signUpAndSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import parking2.ParkingApi

/** A scooter/bike ride through the app's trip repository: unlocked, paused, resumed, ended; its status and actions follow. */
@RunWith(RobolectricTestRunner::class)
class TripControlTest : OwnBackendTest() {

    @Test
    fun aRideIsPausedResumedAndEnded() = runBlocking {
        signUpAndSignIn("ride@example.org")
        // Set before any trip call, so every step below runs with billing paid.
        backend.billing.paid = true
        val koin = GlobalContext.get()
        // The ParkingApi binding is cast to GamificationReserveRepository. If Koin binds another
        // class there, the cast throws before any call is made.
        val trips = koin.get<ParkingApi>() as GamificationReserveRepository
        val actions = koin.get<FavouriteSyncApi>()
        val leg = "leg-ride-1"
        val started = trips.createTrip("QR-77", "pm-card", "3", leg, null, listOf("TERMS_AND_CONDITIONS", "PRIVACY_POLICY"), "MADRID")
        assertTrue("$started", started is Resource.Success)
        // A local helper that fetches the leg's status on each call. Its cast fails the test if
        // the status request does not succeed.
        suspend fun status() = (trips.resolveTripStatus(leg, "MADRID") as Resource.Success).data.status

        assertEquals(Status.InProgress, status())
        assertEquals(Resource.Success(listOf(PauseTrip, EndTrip)), actions.sendFavourite("3", leg))
        assertEquals(Resource.Success(Unit), trips.deleteAccount(leg))  // pause
        assertEquals(Status.Pause, status())
        assertEquals(Resource.Success(listOf(ResumeTrip, EndTrip)), actions.sendFavourite("3", leg))
        // A second pause call while the ride is paused must come back as a failure, not as Unit.
        assertTrue(trips.deleteAccount(leg) is Resource.Failure)  // a paused ride can't pause again
        assertEquals(Resource.Success(Unit), trips.fetchVehicles(leg))  // resume
        assertEquals(Status.InProgress, status())
        // The end carries no photo, the CameraDoesNotWork skip reason and a Madrid coordinate.
        val end = trips.uploadParkingPhoto(leg, null, ParkingPhotoSkipReason.CameraDoesNotWork, Coordinate(40.42, -3.70), null)
        assertEquals(Resource.Success(Unit), end)
        assertEquals(Status.Completed, status())
        // Once the ride is completed, no action is offered: the list is empty.
        assertEquals(Resource.Success(emptyList<Any>()), actions.sendFavourite("3", leg))
    }
}
