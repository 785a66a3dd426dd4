/*
 * Passes whether the current state is ShowDownload as the first setDownloadState argument, with
 * false as the second.
 */
package tripdetail2

import androidx.compose.runtime.State

internal class UpdateInvoiceStateAction(
    private val viewModel: TripDetailViewModel,
    private val stateFlow: State<LoadingState>
) : () -> Unit {
    override fun invoke() {
        val cardPayment = stateFlow.value is LoadingState.ShowDownload
        viewModel.setDownloadState(cardPayment, false)
    }
}
