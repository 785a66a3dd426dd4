/*
 * Clears a shared product selection by setting the held state to null, which every reader of that
 * state then sees.
 */
package app.meep.zonecard

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.ZoneCardProduct

class ClearProductSelectionLambda(
    private val selectedProduct: MutableState<ZoneCardProduct?>
) : () -> Unit {
    override fun invoke() {
        selectedProduct.value = null
    }
}
