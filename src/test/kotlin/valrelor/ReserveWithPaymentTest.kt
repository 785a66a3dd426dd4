/*
 * Takes a scanned vehicle through ReserveWithPayment three times against OwnBackendTest's back
 * end. The first try is refused while the operator's terms are pending. The second is declined by
 * billing once the terms are passed. The third unlocks into an in-progress reserve once billing is
 * marked paid. The user is created by a direct HTTP sign-up, logged in through LoginUseCase, and
 * given a locale before any reserve.
 */
package valrelor

import app.start.OwnBackendTest
import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.reserve.Reserve.State
import app.meep.login.LoginUseCase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import parking2.ParkingApi

@RunWith(RobolectricTestRunner::class)
class ReserveWithPaymentTest : OwnBackendTest() {

    private val koin = GlobalContext.get()

    /**
     * Each cast throws if the result is not a Failure holding a Domain error whose cause is
     * OtherError, so the wrong kind of error fails the test here.
     */
    private fun Resource<Error, *>.message() = (((this as Resource.Failure).error as Error.Domain).cause as OtherError).error

    @Test
    fun aScannedVehicleUnlocksOnceTheTermsAreAcceptedAndThePaymentGoesThrough() = runBlocking {
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        val body = """{"email":"scan@example.org","password":"secret1"}""".toRequestBody("application/json".toMediaType())
        // Signs up straight at the back end's endpoint; the response is closed at once, as only
        // the side effect matters.
        OkHttpClient().newCall(Request.Builder().url(backend.url + "auth/api/v1/signup").post(body).build()).execute().close()
        // toList collects the whole login flow, so the login has finished before the next line.
        koin.get<LoginUseCase>().login("scan@example.org", "secret1").toList()
        koin.get<UserProfileStore>().updateLocale("MADRID")
        val bikes = "3"
        val card = PaymentMethodToken("card-1")
        val here = Coordinate(lat = 40.4168, lon = -3.7038)
        val reserveWithPayment = koin.get<ReserveWithPayment>()

        // The operator's terms are pending: the unlock is refused until they are accepted.
        val terms = (koin.get<ParkingApi>().subscribeToUpdates(bikes) as Resource.Success).data.pendingLegalAgreements
        // The terms come from the parking API's subscription for the same identifier that reserve
        // takes as its third argument.
        assertEquals(listOf("PRIVACY_POLICY", "TERMS_AND_CONDITIONS"), terms.map { it.value })
        // With terms pending and none passed, reserve fails with this message.
        assertEquals("Accept the operator's terms first", reserveWithPayment.reserve("BK-42", card, bikes, null, here, emptyList()).message())

        // Accepted, the pre-authorisation is charged: unpaid, the billing service declines.
        assertEquals("The payment was declined", reserveWithPayment.reserve("BK-42", card, bikes, null, here, terms).message())

        // Paid: the vehicle is unlocked and the ride is in progress.
        backend.billing.paid = true
        // This call passes no terms, unlike the previous one, and still succeeds.
        val reserve = (reserveWithPayment.reserve("BK-42", card, bikes, null, here, emptyList()) as Resource.Success).data
        assertEquals(State.InProgress, reserve.state)
        assertEquals(1, reserve.reserveLegs.size)
    }
}
