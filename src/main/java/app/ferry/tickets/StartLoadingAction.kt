/*
 * Marks the booking state as loading, then launches SubmitReserveCoroutine on the view model's IO
 * scope with the current pre-reserve and payment tokens.
 */
package app.ferry.tickets

import androidx.compose.runtime.MutableState
import app.ui.bookinfo.BookInfoState
import kotlinx.coroutines.launch

// Loading action
internal class StartLoadingAction(
    private val viewModel: TripSearchViewModel,
    private val stateHolder: MutableState<BookInfoState>
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = stateHolder.value.copy(isLoading = true)
        // Both tokens are read before launch, so state changes made later do not affect this
        // submission.
        val token = stateHolder.value.preReserveToken
        val paymentToken = stateHolder.value.paymentMethodToken
        viewModel.ioCoroutineScope.launch(
            block = SubmitReserveCoroutine(token, paymentToken, viewModel)
        )
    }
}
