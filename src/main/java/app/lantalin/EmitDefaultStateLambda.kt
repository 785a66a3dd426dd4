/*
 * Resets the screen to empty content and asks the view model to load again.
 */
package app.lantalin

import app.lantalin.PaymentService.Content

internal class EmitDefaultStateLambda(private val viewModel: TripHistoryViewModel) {
    operator fun invoke() = with(viewModel) {
        emitState(Content())
        requestRefresh()
    }
}
