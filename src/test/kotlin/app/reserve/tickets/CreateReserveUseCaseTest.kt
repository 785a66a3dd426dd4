/*
 * Runs CreateReserveUseCase end to end against the test back end. Setup initializes WorkManager by
 * hand, signs a user up with a raw HTTP POST, logs in and sets the locale. ReserveService then
 * plans a pre-reserve, and its token is copied into a fake itinerary. The use case's flow is
 * collected twice with that same itinerary. Unpaid, its last emission is a domain failure carrying
 * the back end's message. After billing.paid is set, it emits exactly one success holding a
 * confirmed, scheduled reserve with its ticket reference.
 */
package app.reserve.tickets

import app.start.OwnBackendTest
import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.fakeTripPlanOptions
import app.meep.domain.models.itinerary.ItineraryPreReserveToken
import app.meep.domain.models.itinerary.fakeItinerary
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveType
import app.meep.domain.models.reserve.Reserve.State
import app.meep.login.LoginUseCase
import app.meep.reserve.ReserveService
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateReserveUseCaseTest : OwnBackendTest() {

    private val koin = GlobalContext.get()

    @Test
    fun aPlannedReserveIsConfirmedOnceThePaymentGoesThrough() = runBlocking {
        // Initializes WorkManager through androidx.startup explicitly, so it is ready before the
        // reserve flow runs.
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        val body = """{"email":"book@example.org","password":"secret1"}""".toRequestBody("application/json".toMediaType())
        // close() releases the response. Its status is not checked, so the login below is what
        // shows the account exists.
        OkHttpClient().newCall(Request.Builder().url(backend.url + "auth/api/v1/signup").post(body).build()).execute().close()
        // toList collects the login flow to its end, so login has completed before the locale is
        // set.
        koin.get<LoginUseCase>().login("book@example.org", "secret1").toList()
        koin.get<UserProfileStore>().updateLocale("MADRID")

        // Plan and reserve: a pre-reserve, not yet confirmed.
        val preReserve = (koin.get<ReserveService>().reserveTripPlan(fakeTripPlanOptions, "MADRID") as Resource.Success).data
        assertFalse(preReserve.confirmed)
        // Only the pre-reserve token changes; every other field of the fake itinerary stays as it
        // is.
        val itinerary = fakeItinerary.copy(preReserveToken = ItineraryPreReserveToken(preReserve.token.value))
        val createReserve = koin.get<CreateReserveUseCase>()

        // Unpaid: the billing service declines and the reserve fails with the back end's message.
        val declined = createReserve.createReserveFlow(itinerary, ReserveType.Normal, true).toList().last()
        assertEquals("The payment was declined", ((declined as Resource.Failure).error as Error.Domain).message)

        // Paid: the reserve is confirmed and scheduled, with its ticket.
        backend.billing.paid = true
        val paid = createReserve.createReserveFlow(itinerary, ReserveType.Normal, true).toList()
        // single() fails if the flow emits no success or more than one.
        val reserve = paid.filterIsInstance<Resource.Success<Reserve>>().single().data
        assertTrue(reserve.confirmed)
        assertEquals(State.Scheduled, reserve.state)
        assertEquals("MADRID-1", reserve.ticketRef)
    }
}
