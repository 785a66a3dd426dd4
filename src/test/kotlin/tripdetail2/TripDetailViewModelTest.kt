/*
 * Walks a past trip from the history loader into the trip detail view model and asks for its
 * invoice. It expects two commands: a PDF, then a success message. Sign-in is awaited until the
 * auth state is non-null, and the trip is mapped to its detail model. The command collector
 * subscribes before the invoice action fires. The main looper is idled by hand, since the work
 * posted there only runs when the test idles it.
 */
package tripdetail2

import android.os.Looper
import android.util.Base64
import app.auth.AuthRepository
import app.meep.common.models.trips.toTripDetailUI
import app.meep.domain.models.paging.Page
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReservePageInfo
import app.meep.domain.models.reserve.ReserveStatus
import app.meep.domain.models.transactionhistory.DateRange
import app.meep.domain.models.triphistory.TripHistoryFilter
import app.start.signUpAndSignIn
import app.tracking.events.Tracker
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tortaria.TortaRiaLoader
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TripDetailViewModelTest {
    private val koin = GlobalContext.get()

    @Test
    fun aPastTripsInvoiceArrivesAsAPdfWithItsMessage() = runBlocking {
        signUpAndSignIn("ana@example.org")
        // Waits up to 20 seconds for an auth state; on timeout it yields null and the test carries
        // on.
        withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } }
        // The finished trip of the history, as the history hands it to the detail.
        @Suppress("UNCHECKED_CAST")
        val page = koin.get<TortaRiaLoader>().fetchReserves(TripHistoryFilter(ReserveStatus.ALL, DateRange.TODAY), ReservePageInfo.Page(0)) as Page<Reserve>
        // first() throws if the trip is not on today's first page; the unchecked cast above is
        // what the suppression covers.
        val trip = page.content.first { it.token.value == "R-1001" }.toTripDetailUI()
        val viewModel = koin.get<TripDetailViewModel> { parametersOf(trip) }

        // The sheet's invoice button: the trip has only the operator's own invoice, so it is asked for at once.
        val commands = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { viewModel.command.take(2).toList() }
        val tracker = koin.get<Tracker>()
        // The collector started above with UNDISPATCHED is already subscribed, so it catches both
        // commands this action triggers, and take(2) ends it after the second.
        InvoiceToggleAction(viewModel.currentState, ToggleStateAction(tracker, viewModel), ReserveTokenConfirmAction(tracker, viewModel))()
        val deadline = System.currentTimeMillis() + 20_000
        // Idles the main looper in 100 ms steps until both commands are in or 20 seconds pass.
        while (!commands.isCompleted && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // Destructured in order: the first command carries the PDF, the second the message.
        val (pdf, message) = commands.await()
        // The first command's data is Base64 text, and once decoded it must begin with the PDF
        // header.
        assertTrue(String(Base64.decode((pdf as TripDetailCommand.SavePdf).data, 0)).startsWith("%PDF"))
        assertEquals(TripDetailCommand.ShowSuccessSnackbar("Invoice PNR3001 2026-12-10T08:05:00+01:00 1.50 EUR (ana@example.org)"), message)
        // The invoice came: the sheet is back to its plain state, no longer loading.
        assertEquals(LoadingState.Init(trip, false), viewModel.currentState)
    }
}
