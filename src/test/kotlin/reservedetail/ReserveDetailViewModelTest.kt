/*
 * Builds ReserveDetailViewModel for reserve token R-1201 after sign-in with locale MADRID. It
 * waits until the reserve and its pending agreements are both loaded, then checks the reserve's
 * state, its legs, and the bike leg's QR and terms. Finally it cancels the reserve and waits for
 * the cancelled flag.
 */
package reservedetail

import app.auth.UserProfileStore
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveToken
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReserveDetailViewModelTest : OwnBackendTest() {

    @Test
    fun aReserveShowsItsLegsTheBikeOperatorsTermsToAcceptBeforeTheScanAndCancels() {
        runBlocking {
            signUpAndSignIn("bike@example.org")
            GlobalContext.get().get<UserProfileStore>().updateLocale("MADRID")
        }
        // The token goes to the view model's Koin definition as a parameter.
        val detail: ReserveDetailViewModel = GlobalContext.get().get { parametersOf(ReserveToken("R-1201")) }
        // Both conditions are required together, because the reserve and its agreements may arrive
        // at different times.
        val state = awaitOnMain { detail.state.value.takeIf { it.reserveWithActions != null && it.pendingAgreements.isNotEmpty() } }
        val reserve = state.reserveWithActions!!
        assertEquals(Reserve.State.Scheduled, reserve.reserve.state)
        assertEquals(listOf("Puerta del Sol", "Plaza Mayor"), reserve.reserve.reserveLegs.map { it.from.address })
        // The bike leg is unlocked by its QR, once the operator's terms (and privacy policy) are accepted.
        assertTrue(reserve.getLeg(1).reserveLeg.companyZone!!.qrScannable)
        // Pending agreements are keyed by company zone, and zone 3 must have two.
        assertEquals(2, state.pendingAgreements.getValue(CompanyZoneId("3")).size)

        detail.cancelReserve()
        // The takeIf gives null until cancelled is true, so the assert sees true once the wait
        // ends.
        assertTrue(awaitOnMain { detail.state.value.cancelled.takeIf { it } })
    }
}
