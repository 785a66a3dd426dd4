/*
 * Renders the sheet header by passing the current LoadingState and the invoicing flag to
 * TripDetailContent. It also builds new callbacks on each recomposition: one updates view model
 * state and one launches the reserve query, and each logs an invoice click first.
 */
package tripdetail2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import app.settings.AppConfiguration
import app.tracking.events.Tracker

internal class InvoiceBottomSheetHeader(
    private val sheetState: AppConfiguration,
    private val stateFlow: State<LoadingState>,
    private val dismisser: Tracker,
    private val viewModel: TripDetailViewModel
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        TripDetailContent(
            stateFlow.value,
            sheetState.isInvoicingEnabled,
            ToggleStateAction(dismisser, viewModel),
            ReserveTokenConfirmAction(dismisser, viewModel)
        )
    }
}
