/*
 * Clears the stored page so the reload starts fresh, then flags loading.
 */
package app.lantalin

internal class ResetPageLambda(private val viewModel: TripHistoryViewModel) {
    operator fun invoke() {
        viewModel.page = null
        viewModel.requestRefresh()
        viewModel.loadingState.value = true
    }
}
