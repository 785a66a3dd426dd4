/*
 * Wraps TripDetailExtras as an invokable object that holds a fixed LoadingState and the two
 * callbacks, so the section can be passed around and composed later.
 */
package tripdetail2

import androidx.compose.runtime.Composable
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

internal class InvoiceSectionComposable(
    private val owner: LoadingState,
    private val onExternalInvoice: (Boolean) -> Unit,
    private val onReserveToken: (CompanyZoneLegReserveToken, Boolean, Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        TripDetailExtras(
            owner,
            onExternalInvoice,
            onReserveToken,
        )
    }
}
