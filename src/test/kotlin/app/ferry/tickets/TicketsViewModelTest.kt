package app.ferry.tickets

import app.meep.domain.common.state.Resource
import app.start.awaitOnMain
import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.TypeOfPassenger
import app.ui.bookinfo.BookInfoState
import java.time.LocalDate
import ferry.CreateFerryReserveUseCase
import ferry.ReserveFerryUseCase
import app.meep.domain.models.resource.StopResource
import app.start.signUpAndSignIn
import app.start.startOwnBackend
import app.start.stopOwnBackend
import app.stubs.backend.LocalBackend
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The ferry tickets list: the user's ferry crossing in progress, with its passenger's description; a crossing's purchase
 * (its pre-reserve paid) through the billing service. The seed's ferry company zone of Madrid (32, two ports, its passenger
 * type); this test's own back end adds the user's crossing.
 */
@RunWith(RobolectricTestRunner::class)
class TicketsViewModelTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            val crossing = """{"email": "ferry@example.org", "token": "R-1201", "id": 1201, "date": "2026-12-14T09:00:00+01:00", "state": "IN_PROGRESS",
                "cancelable": false, "confirmed": true, "virtual": false, "zoneId": 1, "zoneName": "MADRID", "companyZoneIds": ["32"],
                "reserveLegs": [{"id": 2201, "token": "L-2201", "companyZoneId": "32", "transportMode": "FERRY", "state": "IN_PROGRESS",
                  "startDate": "2026-12-14T09:30:00+01:00", "fromPlace": "Puerto de Palma", "fromPlaceLat": 39.56, "fromPlaceLon": 2.63,
                  "companyZoneLegReserves": [{"id": 3201, "token": "CZLR-3201", "companyZoneId": "32", "passengerId": "PERSON",
                    "farePrice": {"currency": {"currencyCode": "EUR", "fractionDigits": 2}, "value": 1200, "farePriceType": "FIXED"},
                    "createdDate": "2026-12-14T09:00:00+01:00", "cancelledOperator": false}]}]},
                {"email": "ferry@example.org", "token": "PR-1202", "id": 1202, "date": "2026-12-14T10:00:00+01:00", "state": "SCHEDULED",
                "cancelable": true, "confirmed": false, "virtual": false, "zoneId": 1, "zoneName": "MADRID", "companyZoneIds": ["32"],
                "farePrice": {"currency": {"currencyCode": "EUR", "fractionDigits": 2}, "value": 1200, "farePriceType": "FIXED"}, "reserveLegs": []},"""
            backend = startOwnBackend(LocalBackend.defaultSeed().replace("\"reserves\": [", "\"reserves\": [$crossing"))
        }

        @AfterClass @JvmStatic fun stop() = stopOwnBackend(backend)
    }

    @Test
    fun theUsersCrossingIsListed() {
        runBlocking { signUpAndSignIn("ferry@example.org") }
        val viewModel = GlobalContext.get().get<TicketsViewModel>()
        val state = awaitOnMain { (viewModel.currentState as? PurchaseState.Default)?.takeIf { !it.isLoading } }
        val ticket = state.purchasedTickets.single()
        assertEquals("CZLR-3201", ticket.companyZoneLegReserveToken?.value)
        assertEquals("Puerto de Palma" to "Adult", ticket.fromPlaceName?.fullAddress to ticket.passengerDescription)
    }

    @Test
    fun theFerryZonesPortsAreFound() {
        runBlocking { signUpAndSignIn("ferry@example.org") }
        // The crossing search's stops: the ports of the user's zone's FERRY company zones, from the back end.
        val ports = runBlocking { GlobalContext.get().get<ReserveFerryUseCase>().reserveFerry() }
        assertEquals(listOf("Puerto de Palma", "Puerto de Ibiza"), ((ports as Resource.Success).data as List<*>).map { (it as StopResource).name })
    }

    @Test
    fun theCrossingsPurchaseIsChargedThroughBilling() {
        runBlocking { signUpAndSignIn("ferry@example.org") }
        val purchase = GlobalContext.get().get<CreateFerryReserveUseCase>()
        // Unpaid, billing declines the pre-reserve's purchase; paid, it is confirmed.
        assertTrue(runBlocking { purchase.createFerryReserve("PR-1202", "PM-1") } is Resource.Failure)
        backend.billing.paid = true
        val bought = runBlocking { purchase.createFerryReserve("PR-1202", "PM-1") }
        assertTrue((bought as Resource.Success).data!!.confirmed)
    }

    @Test
    fun aCrossingIsFoundAndItsPurchaseReachesThePaymentAnswer() {
        runBlocking { signUpAndSignIn("ferry@example.org") }
        // The crossing search: its ports and passenger types load; a search between two ports answers a crossing's pre-reserve.
        val search = GlobalContext.get().get<TripSearchViewModel>()
        val (from, to) = awaitOnMain { search.passengerOptionsFlow.value.takeIf { it.size == 2 && search.passengersFlow.value.isNotEmpty() } }
        assertEquals("Adult", search.passengersFlow.value.single().description)
        search.searchTrips(BookInfoState(LocalDate.now().plusDays(1), to, from, listOf(PassengerOptions(1, TypeOfPassenger.Person)),
            null, null, null, null, false, false))
        val crossing = awaitOnMain { search.searchResultsFlow.value.singleOrNull() }
        // Its purchase, unpaid: billing declines it.
        backend.billing.paid = false
        val purchase = runBlocking { GlobalContext.get().get<CreateFerryReserveUseCase>().createFerryReserve(crossing.preReserveToken!!.value, "PM-1") }
        assertTrue(purchase is Resource.Failure)
        // Its background check of the user's tickets ends with it (left running, it fails after the app closes, in a later test).
        search.viewModelScope.cancel()
    }

    @Test
    fun aCrossingsPriceIsItsPassengersFares() {
        runBlocking { signUpAndSignIn("ferry2@example.org") }
        val search = GlobalContext.get().get<TripSearchViewModel>()
        val (from, to) = awaitOnMain { search.passengerOptionsFlow.value.takeIf { it.size == 2 && search.passengersFlow.value.isNotEmpty() } }
        // Two adults: twice the seed's adult fare of the ferry, 45.00.
        search.searchTrips(BookInfoState(LocalDate.now().plusDays(1), to, from, listOf(PassengerOptions(2, TypeOfPassenger.Person)),
            null, null, null, null, false, false))
        val crossing = awaitOnMain { search.searchResultsFlow.value.singleOrNull() }
        assertEquals(90.0, crossing.price?.value)
        search.viewModelScope.cancel()
    }
}
