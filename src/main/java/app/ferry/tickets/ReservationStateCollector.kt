/*
 * Handles one command from the trip search view model. A successful purchase runs the payment
 * navigation route. An error clears the loading flag and shows a mapped error snackbar. HasTickets
 * and EmptyTrips show the constructor's strings as info and error snackbars.
 */
package app.ferry.tickets

import android.content.Context
import androidx.compose.runtime.MutableState
import app.errors.ErrorMessageMapper
import app.snackbar.SnackbarsHostState
import app.snackbar.showError
import app.snackbar.showInfo
import app.ui.bookinfo.BookInfoState
import kotlinx.coroutines.CoroutineScope

internal class ReservationStateCollector(
    private val viewModel: NavigateToPaymentRoute,
    private val navigator: SnackbarsHostState,
    private val context: Context,
    private val ticketId: String,
    private val ticketCode: String,
    private val stateHolder: MutableState<BookInfoState>
) : suspend (CoroutineScope, TripSearchViewModel.Command) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, reservationState: TripSearchViewModel.Command) {
        when (reservationState) {
            is TripSearchViewModel.Command.SuccessPurchase -> {
                // Loading is not cleared on this path; only the error branch resets it.
                viewModel.invoke()
            }

            is TripSearchViewModel.Command.ErrorCommand -> {
                // Resets the flag that StartLoadingAction set to true before submitting, so the
                // screen leaves its loading state on failure.
                stateHolder.value = stateHolder.value.copy(isLoading = false)
                // ErrorMessageMapper turns the command's error into user text using the Android
                // context.
                val message =
                    ErrorMessageMapper.map(reservationState.error, context)
                navigator.showError(message = message)
            }

            TripSearchViewModel.Command.HasTickets -> {
                // The ticketId string is shown verbatim as the info message.
                navigator.showInfo(message = ticketId)
            }

            TripSearchViewModel.Command.EmptyTrips -> {
                // The ticketCode string is shown verbatim as the error message.
                navigator.showError(message = ticketCode)
            }
        }
    }
}
