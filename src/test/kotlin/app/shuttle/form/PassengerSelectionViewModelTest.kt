package app.shuttle.form

import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.auth.UserProfileStore
import app.booking.JourneyLegType
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.meep.format.ErrorMessageMapper
import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.TypeOfPassenger
import app.meep.shuttle.model.ShuttleFormDataSelected
import kotlinx.coroutines.Dispatchers
import app.shuttle.form.ShuttleFormState.CheckOutState
import app.shuttle.form.ShuttleFormState.FormState
import app.start.signUpAndSignIn
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class PassengerSelectionViewModelTest : OwnBackendTest() {

    private val koin = GlobalContext.get()

    /** Runs the main thread's work (the view model's commands and its onboarding state) until [read] answers. */
    @Test
    fun aShuttleTripIsPlannedThenPaidOnlyOnceBillingTakesIt() {
        runBlocking { signUpAndSignIn("shuttle@example.org") }
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        val viewModel = koin.get<PassengerSelectionViewModel>()

        // The walkthrough first, then the form with the shuttle's passenger types and pick-up stops.
        awaitOnMain { viewModel.currentState as? ShuttleFormState.OnBoardingState }
        viewModel.navigateToForm()
        val form = awaitOnMain { (viewModel.currentState as? FormState)?.takeIf { it.pickUpLocations.isNotEmpty() } }
        assertEquals(listOf("Adult", "Child"), form.passengers.map { it.description })
        val pickup = form.pickUpLocations.single { it.name == "Airport T4" }
        runBlocking { viewModel.loadStopsCoroutine(pickup.id) }
        val dropoff = (viewModel.currentState as FormState).dropoffLocations.first { it.name == "Atocha" }

        // Planned: a pre-reserve of the trip, shown in the checkout with its price: two adults and a child at the seed's
        // fares of the shuttle's passenger types, 2 x 15.00 + 7.50.
        val passengers = listOf(PassengerOptions(2, TypeOfPassenger.Person), PassengerOptions(1, TypeOfPassenger("CHILD")))
        val selected = form.selectedData.copy(pickUpStop = pickup, dropoffStop = dropoff, departure = OffsetDateTime.now().plusDays(1), passengerOptions = passengers)
        runBlocking { viewModel.reserveTripCoroutine(selected) }
        val preReserveToken = (viewModel.currentState as CheckOutState).selectedData.preReserveToken!!
        assertEquals(37.5, (viewModel.currentState as CheckOutState).selectedData.price?.value)

        // Unpaid: billing declines and the checkout gets the back end's message.
        val declined = runBlocking {
            val command = async(Dispatchers.IO) { viewModel.command.first() }
            awaitOnMain { viewModel._command.subscriptionCount.value.takeIf { it > 0 } }
            viewModel.loadStopsJob(zoneId = preReserveToken, routeId = "pm-shuttle")
            command.await() as ShuttleFormEffect.ReserveError
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("The payment was declined", with(ErrorMessageMapper) { declined.error.getErrorMessage(context) })

        // Paid: the purchase is confirmed.
        backend.billing.paid = true
        runBlocking { viewModel.loadStopsJob(zoneId = preReserveToken, routeId = "pm-shuttle") }
        assertEquals(ShuttleFormState.PurchaseConfirmationState, viewModel.currentState)
    }

    @Test
    fun aShuttleFormSentWithNoPassengerGetsTheFormsErrorMessage() {
        val (viewModel, trip) = formFromTheAirportToAtocha("shuttle2@example.org")

        // The passenger count left at none: the plan is refused and the form shows the error's message.
        val selected = trip.copy(passengerOptions = emptyList())
        val refused = runBlocking {
            val command = async(Dispatchers.IO) { viewModel.command.first() }
            awaitOnMain { viewModel._command.subscriptionCount.value.takeIf { it > 0 } }
            viewModel.reserveTripCoroutine(selected)
            command.await() as ShuttleFormEffect.MultiPlanError
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Choose at least one passenger", with(ErrorMessageMapper) { refused.error.getErrorMessage(context) })
        assertEquals(false, (viewModel.currentState as FormState).isLoading)
    }

    @Test
    fun aReturnTripSentWithNoReturnTimeLeavesTheFormOutOfLoading() {
        val (viewModel, trip) = formFromTheAirportToAtocha("shuttle3@example.org")

        // A return trip with the way back's time left unpicked: the outbound is planned, the return is not, and the form
        // stops loading.
        val passengers = listOf(PassengerOptions(1, TypeOfPassenger.Person))
        val selected = trip.copy(arrival = null, journeyLegType = JourneyLegType.RETURN, passengerOptions = passengers)
        runBlocking { viewModel.reserveTripCoroutine(selected) }
        awaitOnMain { (viewModel.currentState as? FormState)?.takeIf { !it.isLoading } }
    }

    /** A signed-in Madrid user's form with the pick-up "Airport T4" and the drop-off "Atocha" chosen, leaving tomorrow. */
    private fun formFromTheAirportToAtocha(email: String): Pair<PassengerSelectionViewModel, ShuttleFormDataSelected> {
        runBlocking { signUpAndSignIn(email) }
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        val viewModel = koin.get<PassengerSelectionViewModel>()
        viewModel.navigateToForm()
        val form = awaitOnMain { (viewModel.currentState as? FormState)?.takeIf { it.pickUpLocations.isNotEmpty() } }
        val pickup = form.pickUpLocations.single { it.name == "Airport T4" }
        runBlocking { viewModel.loadStopsCoroutine(pickup.id) }
        val dropoff = (viewModel.currentState as FormState).dropoffLocations.first { it.name == "Atocha" }
        return viewModel to form.selectedData.copy(pickUpStop = pickup, dropoffStop = dropoff, departure = OffsetDateTime.now().plusDays(1))
    }
}
