/*
 * Re-emits the view model's pending command; when pendingCommand is null, nothing happens.
 */
package app.meep.vtc

internal class EmitPendingCommandFunction(private val viewModel: TripPlanViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.pendingCommand?.let { viewModel.emitCommand(it) }
    }
}
