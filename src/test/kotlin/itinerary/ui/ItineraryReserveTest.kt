package itinerary.ui

import app.start.OwnBackendTest
import androidx.lifecycle.viewModelScope
import app.auth.UserProfileStore
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.ItineraryId
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.reserve.ReserveToken
import app.search.ui.RouteSearchViewModel
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import app.tracking.events.Tracker
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import paymentcards.source.PaymentMethodDataSource

@RunWith(RobolectricTestRunner::class)
class ItineraryReserveTest : OwnBackendTest() {

    private val koin = GlobalContext.get()

    @Test
    fun aPlannedBusRideIsReservedFromItsItineraryOnceThePaymentGoesThrough() {
        runBlocking {
            signUpAndSignIn("leg@example.org")
            koin.get<UserProfileStore>().updateLocale("MADRID")
        }
        // From beside Puerta del Sol to the Teatro Real: the bus option, whose operator sells its tickets in the app.
        val search: RouteSearchViewModel = koin.get { parametersOf(Coordinate(40.4173, -3.7027), Coordinate(40.4184, -3.7112), null) }
        val results = awaitOnMain { search.resultState.value.searchResults?.takeIf { !search.resultState.value.isLoading } }
        val bus = (listOfNotNull(results.preferredSearch) + results.suggestedRoutes)
            .first { option -> option.itinerary.legs.any { it is ItineraryLeg.TransitLeg } }
        val detail: ItineraryViewModel = koin.get { parametersOf(ItineraryId(bus.id.value)) }
        val itinerary = awaitOnMain { detail.state.value.itinerary }
        val effects = mutableListOf<ReserveEffect>()
        detail.viewModelScope.launch { detail.command.collect { effects += it } }
        val confirm = ReserveItineraryAction(koin.get<Tracker>(), detail)

        // Its fare is paid at reserve: without a payment method the reserve asks for one.
        assertTrue(itinerary.paymentMethodNeeded)
        confirm()
        assertEquals(ReserveEffect.PaymentMethodNotFound, awaitOnMain { effects.firstOrNull() })
        effects.clear()

        // With the wallet's transport card, unpaid: billing declines and the itinerary shows the back end's message.
        runBlocking { koin.get<PaymentMethodDataSource>().getPaymentMethodDetails("1234567890", "zpm-madrid-transport-card") }
        confirm()
        assertEquals(ReserveEffect.ReservationError("The payment was declined"), awaitOnMain { effects.firstOrNull() })

        // Paid: the pre-reserve is confirmed and the reserve opens.
        backend.billing.paid = true
        confirm()
        assertEquals(ReserveEffect.NavigateToRealtime(ReserveToken(itinerary.preReserveToken!!.value)), awaitOnMain { effects.getOrNull(1) })
    }
}
