package reserve.checkout

import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.companyZone.ResourceType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharingViewModelTest : OwnBackendTest() {

    @Test
    fun aSharingVehicleOfAQrZoneOffersTheScanAndTheOperatorsPendingTerms() {
        runBlocking { signUpAndSignIn("rider@example.org") }
        // City Bikes (company zone 3 of the seed): unlocked by QR, its terms to be accepted explicitly.
        val zone = fakeBusCompanyZone.copy(id = CompanyZoneId("3"), name = "City Bikes", transportMode = TransportMode.BicycleSharing,
            qrScannable = true, bookingActive = true, faresEstimationActive = false,
            czFeatureList = listOf(CzFeature.EXPLICIT_ACCEPTANCE_LEGAL_AGREEMENTS))
        val vehicle = MeepResource.Item.Single.VehicleSharing.Sharing("3_S1", Coordinate(40.4168, -3.7038), zone, zone.transportMode,
            zone.serviceType, null, 80, 0, "S-0001", null, "E-bike", emptyList(), null, 30, true, "bike", ResourceType.Bicycle)
        val viewModel: SharingViewModel = GlobalContext.get().get()
        viewModel.selectResource(vehicle)

        val state = awaitOnMain { viewModel.state.value.takeIf { it.buttonState != ButtonState.Unknown } }
        assertEquals(ScooterQrScannable(isUserLogged = true), state.buttonState)
        assertEquals(2, awaitOnMain { viewModel.pendingAgreements.value.takeIf { it.isNotEmpty() } }.size)
    }
}
