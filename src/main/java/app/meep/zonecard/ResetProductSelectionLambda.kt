/*
 * Has the same effect as ClearProductSelectionLambda: invoking it sets the shared selected-product
 * state to null.
 */
package app.meep.zonecard

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.ZoneCardProduct

class ResetProductSelectionLambda(
    private val selectedProduct: MutableState<ZoneCardProduct?>
) : () -> Unit {
    override fun invoke() {
        selectedProduct.value = null
    }
}
