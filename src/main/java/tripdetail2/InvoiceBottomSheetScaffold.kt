/*
 * Fills the header and middle slots of the provider's sheet. Each slot lambda builds its section
 * object and invokes it with the slot's ColumnScope receiver as `this`. Both sections read the
 * same LoadingState and share one tracker and one view model.
 */
package tripdetail2

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import app.booking.HeaderContent
import app.booking.MiddleContent
import app.booking.SheetModifierProvider
import app.settings.AppConfiguration
import app.tracking.events.Tracker

internal class InvoiceBottomSheetScaffold(
    private val sheetState: AppConfiguration,
    private val stateFlow: State<LoadingState>,
    private val dismisser: Tracker,
    private val viewModel: TripDetailViewModel
) {
    @Composable
    operator fun invoke(sheetModifier: SheetModifierProvider) {
        sheetModifier.HeaderContent(content = {
            InvoiceBottomSheetHeader(
                sheetState,
                stateFlow,
                dismisser,
                viewModel
            )(this)
        })
        sheetModifier.MiddleContent(content = {
            InvoiceBottomSheetMiddle(stateFlow, dismisser, viewModel)(this)
        })
    }
}
