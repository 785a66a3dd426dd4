/*
 * Exercises the SharingViewModel taken from Koin, against the test's back end, for a signed-up
 * user. Selecting a vehicle fills in its button state and the operator terms still to be accepted;
 * reserving sends a command. The QR-zone tests check the button and the pending terms, and that
 * the terms are worked out again when a vehicle of another zone is selected. The booking tests
 * wait for a Book button with a fare estimation, then reserve and read the first command, a
 * declined-payment error. Each wait goes through awaitOnMain with a block that gives null until
 * the wanted state appears.
 */
package reserve.checkout

import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.companyZone.ResourceType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.coordinate.Coordinate
import androidx.lifecycle.viewModelScope
import app.auth.UserProfileStore
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import paymentcards.source.PaymentMethodDataSource
import app.meep.domain.common.state.Resource
import transit.filter.TransitResourceLoader
import transit.filter.TransportFilterSets

@RunWith(RobolectricTestRunner::class)
class SharingViewModelTest : OwnBackendTest() {

    // City Bikes (company zone 3 of the seed): unlocked by QR, its terms to be accepted explicitly.
    private fun qrZoneBike(): MeepResource.Item.Single.VehicleSharing.Sharing {
        // Reuses the fake bus zone, overriding the fields the view model reads: QR scanning on,
        // booking on, fare estimation off, and the explicit-acceptance feature.
        val zone = fakeBusCompanyZone.copy(id = CompanyZoneId("3"), name = "City Bikes", transportMode = TransportMode.BicycleSharing,
            qrScannable = true, bookingActive = true, faresEstimationActive = false,
            czFeatureList = listOf(CzFeature.EXPLICIT_ACCEPTANCE_LEGAL_AGREEMENTS))
        // The Sharing item's arguments are positional; its id "3_S1" begins with the zone id 3.
        return MeepResource.Item.Single.VehicleSharing.Sharing("3_S1", Coordinate(40.4168, -3.7038), zone, zone.transportMode,
            zone.serviceType, null, 80, 0, "S-0001", null, "E-bike", emptyList(), null, 30, true, "bike", ResourceType.Bicycle)
    }

    @Test
    fun aSharingVehicleOfAQrZoneOffersTheScanAndTheOperatorsPendingTerms() {
        // Signed in first, so the expected button carries isUserLogged = true.
        runBlocking { signUpAndSignIn("rider@example.org") }
        val vehicle = qrZoneBike()
        val viewModel: SharingViewModel = GlobalContext.get().get()
        viewModel.selectResource(vehicle)

        // The takeIf gives null while the button is still Unknown.
        val state = awaitOnMain { viewModel.state.value.takeIf { it.buttonState != ButtonState.Unknown } }
        assertEquals(ScooterQrScannable(isUserLogged = true), state.buttonState)
        // Zone 3 must yield two pending agreements, the same count ReserveDetailViewModelTest
        // expects for that zone.
        assertEquals(2, awaitOnMain { viewModel.pendingAgreements.value.takeIf { it.isNotEmpty() } }.size)
    }

    @Test
    fun aVehicleOfAnOrdinaryZoneSelectedAfterAQrZonesHasNoPendingTerms() {
        runBlocking { signUpAndSignIn("rider2@example.org") }
        val vehicle = qrZoneBike()
        val viewModel: SharingViewModel = GlobalContext.get().get()
        viewModel.selectResource(vehicle)
        // Waits for zone 3's terms first, so the next selection has to replace a list that is not
        // empty.
        awaitOnMain { viewModel.pendingAgreements.value.takeIf { it.isNotEmpty() } }

        // City Scooters (company zone 25) asks for no explicit acceptance: City Bikes' terms are not its terms.
        viewModel.selectResource(vehicle.copy(id = "25_S1", companyZone = vehicle.companyZone.copy(id = CompanyZoneId("25"), czFeatureList = emptyList())))
        // Zero pending terms after the switch shows that the list follows the selected zone rather
        // than keeping the previous zone's terms.
        assertEquals(0, awaitOnMain { viewModel.pendingAgreements.value.takeIf { it.isEmpty() } }.size)
    }

    @Test
    fun aSharedCarOfABookingZoneIsBookedAtItsEstimatedFare() {
        val koin = GlobalContext.get()
        runBlocking {
            signUpAndSignIn("driver@example.org")
            // The profile's locale is set to MADRID after sign-in and before the view model is
            // fetched.
            koin.get<UserProfileStore>().updateLocale("MADRID")
        }
        // City Cars (company zone 27 of the seed) books its car 27_C1 at the fare estimation's pre-reserve.
        val zone = fakeBusCompanyZone.copy(id = CompanyZoneId("27"), name = "City Cars", transportMode = TransportMode.CarSharing,
            qrScannable = false, bookingActive = true, faresEstimationActive = true, czFeatureList = emptyList())
        val car = MeepResource.Item.Single.VehicleSharing.Sharing("27_C1", Coordinate(40.4160, -3.7090), zone, zone.transportMode,
            zone.serviceType, null, 90, 0, "2701-KLM", null, "Seat Ibiza", emptyList(), null, 250, true, "car", ResourceType.Car)
        val viewModel: SharingViewModel = koin.get()
        val commands = mutableListOf<ReserveAction>()
        // The collector starts before selectResource and reserve, so no command sent later is
        // missed, and commands keeps them in the order they arrive.
        viewModel.viewModelScope.launch { viewModel.command.collect { commands += it } }
        viewModel.selectResource(car)

        // Its first price interval: 15 minutes at 0.29.
        val book = awaitOnMain { viewModel.state.value.buttonState as? Book }
        // 15 × 0.29 = 4.35, compared within 0.001 to allow for double rounding. fare!! fails the
        // test if the estimation has no fare.
        assertEquals(4.35, book.estimation.fare!!.price.value, 0.001)
        // With the wallet's transport card, unpaid: billing declines the pre-reserve's confirm.
        runBlocking { koin.get<PaymentMethodDataSource>().getPaymentMethodDetails("1234567890", "zpm-madrid-transport-card") }
        // The outcome of reserve reaches the test only as a command, not as a return value.
        viewModel.reserve(zone)
        // firstOrNull gives null until the collector has stored a command.
        assertEquals(ReserveAction.Error("The payment was declined"), awaitOnMain { commands.firstOrNull() })
    }

    @Test
    fun aBikeStationOfTheHomeMapBooksABikeAtItsEstimatedFare() {
        val koin = GlobalContext.get()
        runBlocking {
            signUpAndSignIn("cyclist@example.org")
            koin.get<UserProfileStore>().updateLocale("MADRID")
        }
        // The home's resources of central Madrid hold the seed's bike station (Station Bikes, company zone 28) with its bikes.
        val area = runBlocking { koin.get<TransitResourceLoader>().loadResources(null, TransportFilterSets.defaultFilterCategories,
            Coordinate(40.41, -3.715), Coordinate(40.42, -3.70), null) }
        // single() fails unless the area holds exactly one BicycleSharing item.
        val station = (area as Resource.Success).data.filterIsInstance<MeepResource.Item.Single.VehicleSharing.BicycleSharing>().single()
        assertEquals(listOf("B-2801", "B-2802"), station.innerResources.map { it.licencePlate })
        val viewModel: SharingViewModel = koin.get()
        val commands = mutableListOf<ReserveAction>()
        viewModel.viewModelScope.launch { viewModel.command.collect { commands += it } }
        // Selects the station itself, not one of its bikes.
        viewModel.selectResource(station)

        // Its first price interval: 30 minutes at 0.50.
        val book = awaitOnMain { viewModel.state.value.buttonState as? Book }
        // Expects 0.5, the interval's 0.50 as it stands, whereas the car's 4.35 came out as 15 ×
        // 0.29.
        assertEquals(0.5, book.estimation.fare!!.price.value, 0.001)
        runBlocking { koin.get<PaymentMethodDataSource>().getPaymentMethodDetails("1234567890", "zpm-madrid-transport-card") }
        // Reserves with the station's own company zone.
        viewModel.reserve(station.companyZone)
        assertEquals(ReserveAction.Error("The payment was declined"), awaitOnMain { commands.firstOrNull() })
    }
}
