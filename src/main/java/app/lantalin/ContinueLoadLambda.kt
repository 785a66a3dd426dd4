/*
 * Requests the next page by marking the content as refreshing and emitting the view model's
 * refresh signal, keeping the stored page.
 */
package app.lantalin

import app.lantalin.PaymentService.Content

internal class ContinueLoadLambda(private val viewModel: TripHistoryViewModel) {

    suspend operator fun invoke() {
        val state = viewModel.currentState as? Content ?: return
        // Ignores the call while a load is already under way.
        if (state.isLoading || state.isRefreshing) return
        viewModel.updateState {
            state.copy(isLoading = false, isRefreshing = true)
        }
        viewModel.refreshSignal.emit(Unit)
    }
}
