/*
 * Renders the sheet's middle section through TripDetailExtras with the current LoadingState. It
 * adds toggle and reserve-token callbacks that log an invoice click before touching the view
 * model.
 */
package tripdetail2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import app.tracking.events.Tracker

internal class InvoiceBottomSheetMiddle(
    private val stateFlow: State<LoadingState>,
    private val dismisser: Tracker,
    private val viewModel: TripDetailViewModel
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        TripDetailExtras(
            stateFlow.value,
            ToggleStateCallback(dismisser, viewModel),
            ReserveTokenConfirmCallback(dismisser, viewModel)
        )
    }
}
