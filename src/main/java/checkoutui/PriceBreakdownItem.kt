/*
 * Exposes the price breakdown as a lazy list item, passing the selection through unchanged.
 */
package checkoutui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState

@Composable
fun LazyItemScope.PriceBreakdownItem(
    dataSelected: BookingUiState,
) {
    PriceBreakdown(dataSelected)
}
