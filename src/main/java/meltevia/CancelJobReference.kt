/*
 * Callable that cancels the view model's running poll job; without a job it does nothing.
 */
package meltevia

internal class CancelJobReference(private val viewModel: MelteViaBottomSheetViewModel) : () -> Unit {

    override operator fun invoke() {

        viewModel.refreshJob?.cancel()
    }
}
