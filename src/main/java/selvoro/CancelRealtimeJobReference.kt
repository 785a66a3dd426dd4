/*
 * Cancels the view model's current load job, if one exists, when invoked.
 */
package selvoro

class CancelRealtimeJobReference(
    private val viewModel: SelvoRoViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadJob?.cancel(null)
    }
}
