/*
 * Cancels the seeded on-demand trip through StartCancellationAction, which is the cancel dialog's
 * confirm, and reads the outcome from the view model's command flow. The first cancel must succeed
 * and set the dialog state to None. A second cancel on the same reserve must yield
 * CancellationFailed.
 */
package app.ondemand

import androidx.compose.runtime.mutableStateOf
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TripTrackingViewModelTest : OwnBackendTest() {

    private val koin = GlobalContext.get()

    @Test
    fun anOnDemandTripIsCancelledFromItsCancelDialog() {
        // The seed keeps this user's booked on-demand trip, leg reserve CZLR-3301.
        runBlocking { signUpAndSignIn("ondemand@example.org") }
        val model = koin.get<TripTrackingViewModel> { parametersOf(CompanyZoneLegReserveToken("CZLR-3301")) }
        val dialog = mutableStateOf<CancelDialogState>(CancelDialogState.Cancel)
        val effect = runBlocking {
            // Started UNDISPATCHED so the collector subscribes before the action fires and cannot
            // miss the one-shot effect. first() ends at the first success or failure effect and
            // ignores any others.
            val command = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                model.command.first { it is TripCancelEffect.CancellationSucceeded || it is TripCancelEffect.CancellationFailed }
            }
            // The cancel dialog's confirm: the dialog closes and the cancel runs.
            StartCancellationAction(model, dialog).invoke()
            // Waits on the main looper until the collector has finished, so await then returns its
            // effect without blocking.
            awaitOnMain { command.takeIf { it.isCompleted } }.await()
        }
        assertEquals(CancelDialogState.None, dialog.value)
        assertEquals(TripCancelEffect.CancellationSucceeded, effect)
        // Cancelled, the reserve can't be cancelled again.
        val again = runBlocking {
            val command = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                model.command.first { it is TripCancelEffect.CancellationSucceeded || it is TripCancelEffect.CancellationFailed }
            }
            // The dialog state is already None at this point, so this second confirm starts from
            // the closed dialog.
            StartCancellationAction(model, dialog).invoke()
            awaitOnMain { command.takeIf { it.isCompleted } }.await()
        }
        assertEquals(true, again is TripCancelEffect.CancellationFailed)
    }
}
